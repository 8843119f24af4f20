/*
 * Callbacks for creating a room: the created BattleEntity, a numeric error code, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.BattleEntity;

public interface CreateRoomView extends BaseView {
    void createRoomSuccess(BattleEntity battle);
    void createRoomError(int code);

    void showTips(String tips);
}
