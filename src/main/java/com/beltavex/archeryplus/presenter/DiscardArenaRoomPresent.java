/*
 * Presenter contract with one call taking an int room battle id.
 */
package com.beltavex.archeryplus.presenter;

public interface DiscardArenaRoomPresent extends BasePresenter {

    void discardArenaRoom(int roomBattleId);
}
