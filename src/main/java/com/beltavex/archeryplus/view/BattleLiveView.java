/*
 * Callbacks for starting a room: a BattleLiveEntity on success, or an integer code on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.BattleLiveEntity;

public interface BattleLiveView extends ErrorPageView {

    void getStartRoomSuccess(BattleLiveEntity liveEntity);
    void getStartError(int errorCode);
}
