/*
 * Callbacks for a rating season request: the RatingSeasonEntity, or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.rate.RatingSeasonEntity;

public interface RatingSeasonLoadView extends BaseErrorPageView {
    void getRatingSeasonSuccess(RatingSeasonEntity ratingSeasonEntity);
    void getRatingSeasonError(int code);
}
