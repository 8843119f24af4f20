package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.GroupBattleListBean;

/**
 * Group battle list of a contest.
 */
public interface GroupBattleListView extends ErrorPageView {
    void getDataSuccess(GroupBattleListBean groupBattleListBean);

    /**
     * Failure gets only the code, with no message.
     */
    void getDataError(int code);
}
