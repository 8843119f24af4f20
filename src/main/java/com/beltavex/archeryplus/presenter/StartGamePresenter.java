/*
 * Extends BasePresenter with startGame, which takes a single int session id.
 */
package com.beltavex.archeryplus.presenter;

public interface StartGamePresenter extends BasePresenter {

    void startGame(int sessionId);
}
