package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gym.GymShowEntity;

/**
 * Featured gyms of the gym home page.
 */
public interface GymShowLoadView extends BaseTipsView {
    /**
     * Declares no error callback of its own, only success.
     */
    void getGymShowSuccess(GymShowEntity entity);
}
