/*
 * Presenter contract with paired calls: starting takes a gym id, stopping takes no arguments.
 */
package com.beltavex.archeryplus.presenter;

public interface LivePresenter extends BasePresenter {

    void startLive(String gymId);

    void stopLive();
}
