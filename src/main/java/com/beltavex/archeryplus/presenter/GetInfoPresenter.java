/*
 * Presenter contract with one call that takes no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface GetInfoPresenter extends BasePresenter {

    void getInfo();
}
