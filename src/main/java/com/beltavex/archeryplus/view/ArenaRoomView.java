/*
 * Success and error callbacks for an arena room action, returning an ArenaRoomEntity or an integer
 * code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;

public interface ArenaRoomView extends BaseTipsView {
    void doSuccess(ArenaRoomEntity arenaRoomEntity);

    void doError(int errorCode);
}
