/*
 * Adds one argument-free void call, startVideoTrain, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface VideoTrainPresent extends BasePresenter {

    void startVideoTrain();
}
