/*
 * Presenter contract that fetches one arena room's details by its id.
 */
package com.beltavex.archeryplus.presenter;

public interface ArenaDetailPresent extends BasePresenter {
    void getArenaRoomDetail(int roomId);
}
