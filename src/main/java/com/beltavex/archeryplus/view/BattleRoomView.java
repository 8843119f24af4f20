/*
 * Callbacks for two battle room results: a start request answered with a CheckBattleRoomResp, and
 * a room load answered with a BattleLiveRoomEntity. The only declared error hook is
 * getBattleRoomError, which takes an integer reason.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;

public interface BattleRoomView extends BaseErrorPageView{

    void getStartBattleRoomSuccess(CheckBattleRoomResp result);

    void getBattleRoomSuccess(BattleLiveRoomEntity entity);

    void getBattleRoomError(int reason);

    void showTips(String msg);
}
