/*
 * A successful join hands over the room's BattleEntity, while a failed join gives only an int
 * code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.BattleEntity;

/**
 * Join battle room result.
 */
public interface JoinRoomLoadView extends BaseTipsView {
    void joinRoomSuccess(BattleEntity battleEntity);

    void joinRoomError(int code);
}
