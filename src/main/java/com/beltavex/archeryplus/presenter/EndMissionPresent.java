/*
 * Presenter contract with one call taking a game id as a string.
 */
package com.beltavex.archeryplus.presenter;

public interface EndMissionPresent extends BasePresenter {

    void endMission(String archeryGameId);
}
