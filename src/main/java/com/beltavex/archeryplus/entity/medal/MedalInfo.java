/*
 * Holds a single name string, null until set; nothing else describes the medal.
 */
package com.beltavex.archeryplus.entity.medal;

/**
 * A medal I own.
 */
public class MedalInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
