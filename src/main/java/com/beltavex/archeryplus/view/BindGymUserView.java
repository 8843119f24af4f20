/*
 * Callbacks returning a GymBindEntity on success, with any other outcome surfacing only as a tips
 * string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gym.GymBindEntity;

public interface BindGymUserView extends BaseLoadView {
    void getBindUserSuccess(GymBindEntity entity);

    void showTips(String msg);
}
