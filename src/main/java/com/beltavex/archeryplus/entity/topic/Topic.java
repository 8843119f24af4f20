/*
 * Holds a topic's id, title, content and cover through plain accessors; it is Serializable, and
 * since all four fields are Strings a whole instance can be written as one object.
 */
package com.beltavex.archeryplus.entity.topic;

import java.io.Serializable;

/**
 * A topic posts can belong to.
 */
public class Topic implements Serializable {

    private String id;
    private String title;
    private String content;
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
