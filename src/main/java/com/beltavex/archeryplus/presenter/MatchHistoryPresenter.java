/*
 * Presenter contract with one call taking a match id string.
 */
package com.beltavex.archeryplus.presenter;

public interface MatchHistoryPresenter extends BasePresenter {

    void getMatchHistory(String matchId);
}
