/*
 * Callbacks for a location gym lookup: the found gym, no gym, or a tip message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.gym.LocationGym;

public interface LocationGymLoadView extends BaseLoadView {
    void getLocationGymSuccess(LocationGym locationGym);
    void noGym();
    void showTips(String msg);
}
