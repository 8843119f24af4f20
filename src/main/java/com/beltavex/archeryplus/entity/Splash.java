package com.beltavex.archeryplus.entity;

/**
 * The launch image the splash screen shows (GET splash).
 */
public class Splash {

    /**
     * There is no setter, so url is only filled reflectively, for example by JSON parsing.
     * Otherwise it stays null.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
