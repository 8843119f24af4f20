package com.beltavex.archeryplus.entity.home;

/**
 * One picture of a home banner and the page it opens.
 */
public class Banner {

    /**
     * All three fields are null until set. Nothing here checks that url or cover is present.
     */
    private String title;
    private String cover;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
