/*
 * Single success callback for a BountyHistoryEntity; no dedicated error hook is declared beyond
 * the inherited ones.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.bounty.BountyHistoryEntity;

public interface BountyHistoryView extends BaseErrorPageView {
    void getBountyHistorySuccess(BountyHistoryEntity historyEntity);
}
