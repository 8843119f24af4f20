/*
 * Gym-by-location callbacks: a LocationGym on success, tip text, and a separate noGym callback.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arrow.LocationGym;

public interface LocationGymView extends BaseView {
    void getLocationGymSuccess(LocationGym locationGym);
    void showTips(String tips);

    void noGym();
}
