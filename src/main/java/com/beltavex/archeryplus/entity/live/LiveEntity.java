/*
 * Carries a broadcast id, title, push address and Share for a broadcast being opened. It is
 * Serializable, as is its Share, so it can be passed whole through Java serialization. Each field
 * stays null until set.
 */
package com.beltavex.archeryplus.entity.live;

import java.io.Serializable;

/**
 * My personal live broadcast once it was opened: where to push and how to share it.
 */
public class LiveEntity implements Serializable {

    private String broadcastId;
    private String title;
    private String pushUrl;
    private Share share;

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
