package com.beltavex.archeryplus.entity.event;

/**
 * The user's new gender.
 */
public class SexEvent {

    private String sex;

    /**
     * sex is a free String, not an enum, so any value is accepted.
     */
    public SexEvent(String sex) {
        this.sex = sex;
    }
}
