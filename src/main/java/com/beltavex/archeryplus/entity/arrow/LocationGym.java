/*
 * Data holder for a single gym string, with a plain getter and setter.
 */
package com.beltavex.archeryplus.entity.arrow;

public class LocationGym {
    private String gym;

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }
}
