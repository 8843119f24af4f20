/*
 * Adds getTrainRank, which takes a string and three ints, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface TrainRankPresent extends BasePresenter {

    void getTrainRank(String msgid,int type,int status,int active);
}
