/*
 * Presenter contract whose create and update calls both take the same CreateRoomRequest object, so
 * one request shape serves both.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.http.request.CreateRoomRequest;

public interface CreateRoomPresenter extends BasePresenter {

    void createRoom(CreateRoomRequest createRoomRequest);

    void updateRoomInfo(CreateRoomRequest createRoomRequest);
}
