package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.GymRankEntity;

/**
 * Gym rank list, paged, with an error page.
 */
public interface GymRankLoadView extends ErrorPageView {
    /**
     * Gets one page of the rank list on each call.
     */
    void getGymRankSuccess(GymRankEntity entity);
}
