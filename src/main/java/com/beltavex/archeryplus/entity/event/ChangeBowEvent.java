package com.beltavex.archeryplus.entity.event;

/**
 * The bow category chosen on one data page, so the others follow; index tells which page sent it.
 */
public class ChangeBowEvent {

    private String bow;
    private int index;

    /**
     * Both values are fixed at construction; bow is stored as given, null included.
     */
    public ChangeBowEvent(String bow, int index) {
        this.bow = bow;
        this.index = index;
    }

    public String getBow() {
        return bow;
    }

    public int getIndex() {
        return index;
    }
}
