/*
 * Adds one argument-free void call, getStandByStatus, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface StandByStatusPresent extends BasePresenter {

    void getStandByStatus();
}
