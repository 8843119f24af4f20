/*
 * Adds one argument-free void call, getTrainHome, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainHomePresent extends BasePresenter {

    void getTrainHome();
}
