/*
 * Holds a list of GymBean items in nearby, returned as stored.
 */
package com.beltavex.archeryplus.entity.gym;

import java.util.List;

public class NearGymEntity {

    private List<GymBean> nearby;

    public List<GymBean> getNearby() {
        return nearby;
    }

    public void setNearby(List<GymBean> nearby) {
        this.nearby = nearby;
    }
}
