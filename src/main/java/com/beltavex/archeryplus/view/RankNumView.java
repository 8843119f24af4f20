/*
 * Delivers the RankNumEntity to a screen with an error page.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.bounty.RankNumEntity;

public interface RankNumView extends BaseErrorPageView{
    void getRankNumSuccess(RankNumEntity rankNumEntity);
}
