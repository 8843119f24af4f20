package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.match.GymInitEntity;

/**
 * Gym challenge set-up; failures carry a code and a message.
 */
public interface GymInitLoadView extends BaseTipsView {
    void initGymSuccess(GymInitEntity gymInitEntity);

    /**
     * Failure path, with both the server code and its message.
     */
    void initGymError(int code, String msg);
}
