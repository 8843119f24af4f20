/*
 * Presenter contract with one call taking an int room id.
 */
package com.beltavex.archeryplus.presenter;

public interface LeaveRoomPresenter extends BasePresenter {

    void leaveRoom(int roomId);
}
