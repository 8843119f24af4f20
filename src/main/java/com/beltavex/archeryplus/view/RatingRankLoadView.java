/*
 * Callbacks for a rating rank request: the RatingRankEntity, or an error code with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.RatingRankEntity;

public interface RatingRankLoadView extends BaseErrorPageView {
    void getRatingRankSuccess(RatingRankEntity ratingRankEntity);
    void getRatingRankError(int code,String msg);
}
