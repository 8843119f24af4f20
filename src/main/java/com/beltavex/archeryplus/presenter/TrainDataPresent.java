/*
 * Extends BasePresenter with getTrainData, which takes an address string and two int times.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainDataPresent extends BasePresenter {

    void getTrainData(String address,int startTime, int endTime);
}
