/*
 * Presenter contract that loads the data for the battle home screen.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleHomePresenter extends BasePresenter {
    void getBattle();
}
