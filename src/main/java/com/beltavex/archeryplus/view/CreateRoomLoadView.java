/*
 * Callbacks for creating a room and for updating its info: both successes return a BattleEntity,
 * each step has its own integer error hook, and tips carry any message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.BattleEntity;

public interface CreateRoomLoadView extends BaseLoadView {
    void createRoomSuccess(BattleEntity battleEntity);

    void createRoomError(int errorCode);

    void updateRoomInfoSuccess(BattleEntity battleEntity);

    void updateRoomInfoError(int errorCode);

    void showTips(String msg);
}
