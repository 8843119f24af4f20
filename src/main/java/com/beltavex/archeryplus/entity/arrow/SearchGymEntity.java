/*
 * Data holder wrapping a list of GymBean entries in its gyms field, with plain accessors.
 */
package com.beltavex.archeryplus.entity.arrow;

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
