package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;

/**
 * Recommended videos with an error page; reset asks the host to reset its error page.
 */
public interface LiveRecommendLoadView extends ErrorPageView {
    void getLiveRecommendSuccess(LiveHistoryEntity entity);

    void getLiveRecommendError(int code);

    /**
     * Carries no data and is separate from getLiveRecommendError.
     */
    void reset();
}
