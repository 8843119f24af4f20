/*
 * Room-join callbacks: success delivers the joined BattleEntity, failure a numeric code, and tips
 * a message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.BattleEntity;

public interface JoinRoomView extends BaseView {
    void joinRoomSuccess(BattleEntity battle);
    void joinRoomError(int code);
    void showTips(String tips);
}
