/*
 * Presenter contract with one call that takes no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface RankNumPresent extends BasePresenter {

    void getRankNum();
}
