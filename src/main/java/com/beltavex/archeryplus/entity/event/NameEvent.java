/*
 * Carries one name string, set only by the constructor and read through getName.
 */
package com.beltavex.archeryplus.entity.event;

/**
 * The user's new nickname.
 */
public class NameEvent {

    private String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
