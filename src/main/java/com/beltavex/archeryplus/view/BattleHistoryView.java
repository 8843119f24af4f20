/*
 * Callbacks for two battle history loads: getBattleSuccess carries a page number along with its
 * entity, while getOtherBattleSuccess carries only the entity. Each load has its own
 * integer-reason error hook, and a login-dialog prompt sits alongside.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.BattleHistoryEntity;

public interface BattleHistoryView extends BaseErrorPageView {
    void getBattleSuccess(int page,BattleHistoryEntity historyEntity);

    void getOtherBattleSuccess(BattleHistoryEntity historyEntity);

    void getBattleError(int reason);

    void getOtherBattleError(int reason);

    void showTips(String msg);

    void showLoginDialog();
}
