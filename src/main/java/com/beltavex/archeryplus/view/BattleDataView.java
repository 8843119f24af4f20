/*
 * Callbacks that deliver BattleData on success or an integer error code on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.data.battle.BattleData;

public interface BattleDataView extends BaseTipsView {
    void getBattleDataSuccess(BattleData battleData);

    void getBattleDataError(int errorCode);
}
