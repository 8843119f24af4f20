/*
 * Data holder wrapping a list of GymBean entries in its nearby field, with plain accessors.
 */
package com.beltavex.archeryplus.entity.arrow;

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
