package com.beltavex.archeryplus.http.request;

/**
 * Reports a post, reply or user: type, target and text.
 */
public class ReportRequest extends BaseRequest {

    /**
     * There are no getters, and any field left unset stays null.
     */
    private String type;
    private String to;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
