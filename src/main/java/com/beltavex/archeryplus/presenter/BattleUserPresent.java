/*
 * Presenter contract that fetches the users from the most recent battles.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleUserPresent extends BasePresenter {
    void getRecentBattleUser();
}
