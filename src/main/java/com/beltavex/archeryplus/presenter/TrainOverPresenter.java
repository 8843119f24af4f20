/*
 * Extends BasePresenter with getTrainOverView, which takes an int year and an int month.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainOverPresenter extends BasePresenter {

    void getTrainOverView(int year,int month);
}
