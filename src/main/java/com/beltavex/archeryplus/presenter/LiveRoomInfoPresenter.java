/*
 * Presenter contract with one call taking a live id string.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveRoomInfoPresenter extends BasePresenter {

    void getLiveRoomInfo(String liveId);
}
