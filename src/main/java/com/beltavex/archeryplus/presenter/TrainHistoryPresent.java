/*
 * Adds getTrainHistory, which takes a string and two ints, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainHistoryPresent extends BasePresenter {

    void getTrainHistory(String value,int address,int type);
}
