package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.HomeBattleBean;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;

/**
 * Home battle tab: the battle list and the lane check result.
 */
public interface HomeBattleView extends ErrorPageView {
    void getNewsSuccess(HomeBattleBean entity);

    void getNewsError(int code);

    /**
     * The lane check has its own callback, apart from the list callbacks, and gets the whole
     * response.
     */
    void checkTrackRes(CheckBattleRoomResp resp);
}
