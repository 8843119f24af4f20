/*
 * Holds a list of GymBean items in gyms, the same element type NearGymEntity uses.
 */
package com.beltavex.archeryplus.entity.gym;

import java.util.List;

public class SearchGymEntity {

    private List<GymBean> gyms;

    public List<GymBean> getGyms() {
        return gyms;
    }

    public void setGyms(List<GymBean> gyms) {
        this.gyms = gyms;
    }
}
