/*
 * Presenter contract with one call taking a live id string.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveScorePresenter extends BasePresenter {

    void getLiveScore(String liveId);
}
