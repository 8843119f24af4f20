/*
 * Holds one part of a bullet comment as three strings; DanMuHelper skips a part whose content is
 * null and treats a null, empty or unparsable color as white.
 */
package com.beltavex.archeryplus.entity.danmu;

/**
 * One part of a bullet comment: its kind, text and colour.
 */
public class RichMessage {

    private String type;
    private String content;
    private String color;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
