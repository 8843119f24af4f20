/*
 * Recommendation callbacks: a LiveHistoryEntity on success or an error code, plus the
 * ErrorPageView contract.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;

public interface LiveRecommendView extends ErrorPageView {

    void getLiveRecommendSuccess(LiveHistoryEntity liveHistory);
    void getLiveRecommendError(int code);
}
