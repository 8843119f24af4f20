/*
 * Presenter contract with three calls keyed by match id; only binding also takes a match password.
 */
package com.beltavex.archeryplus.presenter;

public interface MatchPresenter extends BasePresenter {

    void bindMatch(String matchId,String matchPass);

    void matchInit(String matchId);

    void getMatchError(String matchId);
}
