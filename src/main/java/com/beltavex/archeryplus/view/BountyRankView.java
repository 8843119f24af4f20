/*
 * Paged callbacks for two rankings, bounty and season, both carrying a BountyRankEntity with its
 * page number; neither declares its own error hook.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;

public interface BountyRankView extends BaseErrorPageView {
    void getBountyRankSuccess(int page, BountyRankEntity bountyEntity);
    void getSeasonRankSuccess(int page, BountyRankEntity bountyEntity);
}
