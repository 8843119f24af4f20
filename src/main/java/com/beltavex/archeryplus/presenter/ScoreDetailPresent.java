/*
 * Adds one argument-free void call, getScoreDetail, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface ScoreDetailPresent extends BasePresenter {

    void getScoreDetail();
}
