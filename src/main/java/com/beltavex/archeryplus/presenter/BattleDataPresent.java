/*
 * Presenter contract that fetches the battle data for a given user id.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleDataPresent extends BasePresenter {
    void getBattleData(String userId);
}
