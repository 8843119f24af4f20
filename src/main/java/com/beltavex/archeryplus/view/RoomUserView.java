/*
 * Callbacks for a room user request: the RoomUserEntity, or an error with no details.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.watch.RoomUserEntity;

public interface RoomUserView extends BaseLoadView {
    void getUserSuccess(RoomUserEntity roomUserEntity);
    void getUserError();
}
