/*
 * Plain holder of three strings and an int. It is Serializable so that Broadcast, LiveEntity and
 * MatchExtra, which each hold one, can serialize it along with themselves.
 */
package com.beltavex.archeryplus.entity.live;

import java.io.Serializable;

/**
 * What a share shows: title, text and link; count is how often it was shared.
 */
public class Share implements Serializable {

    private String title;
    private String content;
    private String url;
    /**
     * An int defaulting to 0, so an unset count reads as no shares.
     */
    private int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
