/*
 * Extends BasePresenter with getTrainShare, which takes a single type string.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainSharePresent extends BasePresenter {

    void getTrainShare(String type);
}
