/*
 * Holds one article's id, type, title, summary, cover, url, creation text and click count, each
 * passed through a plain get/set pair.
 */
package com.beltavex.archeryplus.entity.home;

/**
 * A news article in a list; type is its category.
 */
public class Artical {

    private String id;
    /**
     * Kept as a String and not checked against any fixed set here.
     */
    private String type;
    private String title;
    private String summary;
    private String cover;
    private String url;
    /**
     * Stored as text; no date parsing happens here.
     */
    private String createdAt;
    /**
     * Defaults to 0 and is replaced by setClicks rather than incremented.
     */
    private int clicks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }
}
