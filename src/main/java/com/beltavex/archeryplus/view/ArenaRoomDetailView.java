/*
 * Callbacks for an arena room detail request: an ArenaRoomDetailEntity on success, or an integer
 * code on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.ArenaRoomDetailEntity;

public interface ArenaRoomDetailView extends BaseTipsView {
    void getArenaDetailSuccess(ArenaRoomDetailEntity arenaRoomDetailEntity);

    void getArenaDetailError(int errorCode);
}
