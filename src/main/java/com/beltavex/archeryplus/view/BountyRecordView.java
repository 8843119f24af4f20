/*
 * Single success callback for a BountyRecordEntity; no dedicated error hook is declared beyond the
 * inherited ones.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.bounty.BountyRecordEntity;

public interface BountyRecordView extends BaseErrorPageView {
    void getBountyRecordSuccess(BountyRecordEntity recordEntity);
}
