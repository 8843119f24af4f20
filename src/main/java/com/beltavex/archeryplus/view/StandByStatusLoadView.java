/*
 * StandByStatus fetch outcomes: the StandByStatus on success, or an int on error, besides
 * BaseLoadView's methods.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.battle.StandByStatus;

public interface StandByStatusLoadView extends BaseLoadView {
    void getStandByStatusSuccess(StandByStatus standByStatus);
    void getStandByStatusError(int exception);
}
