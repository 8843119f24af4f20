package com.beltavex.archeryplus.http.request;

/**
 * Title of a live being started.
 */
public class TitleRequest extends BaseRequest {

    private String title;

    /**
     * Unlike the other request classes here, this one exposes a getter.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
