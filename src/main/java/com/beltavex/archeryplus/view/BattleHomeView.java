/*
 * Single success callback for a BattleAllEntity, added on top of ErrorPageView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.BattleAllEntity;

public interface BattleHomeView extends ErrorPageView {

    void getBattleHomeSuccess(BattleAllEntity battleAllEntity);
}
