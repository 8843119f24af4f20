/*
 * Adds two void calls to BasePresenter, and each takes a single room id string.
 */
package com.beltavex.archeryplus.presenter;

public interface RoomUserPresenter extends BasePresenter {
    void getRoomUser(String roomId);

    void getBattleUser(String roomId);
}
