package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.discover.gym.GymDetailBean;

/**
 * Gym detail; failures go through showTips.
 */
public interface GymDetailLoadView extends BaseTipsView {
    /**
     * Gets the whole detail of one gym in a single bean.
     */
    void geGymDetailSuccess(GymDetailBean gymDetailBean);
}
