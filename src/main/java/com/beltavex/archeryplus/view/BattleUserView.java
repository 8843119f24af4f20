/*
 * Callbacks returning a RecentBattleUserEntity through getFriendSuccess, or an integer code
 * through getFriendError.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.RecentBattleUserEntity;

public interface BattleUserView extends ErrorPageView {

    void getFriendSuccess(RecentBattleUserEntity recentBattleUserEntity);
    void getFriendError(int code);
}
