/*
 * Holds one gym string, null until setGym is called.
 */
package com.beltavex.archeryplus.entity.gym;

public class LocationGym {

    private String gym;

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }
}
