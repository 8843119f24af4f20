/*
 * Callbacks for a rating medal request: the RatingAchivementEntity, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.rate.RatingAchivementEntity;

public interface RatingMedalRankLoadView extends BaseTipsView {
    void getRatingMedalSuccess(RatingAchivementEntity entity);
    void getRatingMedalError(int code);
}
