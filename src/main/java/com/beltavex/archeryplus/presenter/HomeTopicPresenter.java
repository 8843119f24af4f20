/*
 * Presenter contract with one call that takes no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface HomeTopicPresenter extends BasePresenter {

    void getHomeData();
}
