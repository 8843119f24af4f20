/*
 * Presenter contract with two calls: one takes int match id and team, the other a
 * ReadyStartRequest object.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.http.request.ReadyStartRequest;

public interface PrepareGamePresenter extends BasePresenter {

    void prepareGame(int matchId,int  enterTeam);

    void readyToStart(ReadyStartRequest readyStartRequest);
}
