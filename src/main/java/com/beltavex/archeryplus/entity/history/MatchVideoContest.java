/*
 * Carries a title and two image URL strings for a contest tied to a match video. It is
 * Serializable, so an instance can be written whole with Java serialization, and all three fields
 * start null.
 */
package com.beltavex.archeryplus.entity.history;

import java.io.Serializable;

public class MatchVideoContest implements Serializable {

    /**
     * Both URL fields are plain strings with no format check.
     */
    private String backgroundUrl;
    private String labelUrl;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
