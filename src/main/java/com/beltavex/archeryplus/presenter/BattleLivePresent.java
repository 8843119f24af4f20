/*
 * Presenter contract that requests the start room for a live battle.
 */
package com.beltavex.archeryplus.presenter;

public interface BattleLivePresent extends BasePresenter {
    void getStartRoom();
}
