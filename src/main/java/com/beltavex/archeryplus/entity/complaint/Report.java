package com.beltavex.archeryplus.entity.complaint;

/**
 * A reason to report a video: the key sent to the server and the text shown.
 */
public class Report {

    private String type;
    private String content;

    /**
     * The only constructor takes both parts, so the class has no no-argument constructor. Type is
     * the key sent to the server, and content is the text shown.
     */
    public Report(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
