/*
 * Holds two picture addresses as plain strings, each null until set. It is Serializable so it can
 * travel inside a serialized Match, which holds one.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

/**
 * Pictures of the contest a match belongs to.
 */
public class MatchContest implements Serializable {

    private String backgroundUrl;
    private String labelUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }
}
