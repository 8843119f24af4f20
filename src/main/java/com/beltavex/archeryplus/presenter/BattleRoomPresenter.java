/*
 * Presenter contract loading a user's battle room and starting a battle from integer ids.
 */
package com.beltavex.archeryplus.presenter;

import java.util.ArrayList;

public interface BattleRoomPresenter extends BasePresenter {
    void getBattleRoom(String user);
    void startBattle(ArrayList<Integer> list);
}
