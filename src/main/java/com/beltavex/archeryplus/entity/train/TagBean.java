package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;

/**
 * A tag of a training; delete marks it for removal while editing.
 */
public class TagBean implements Serializable {

    private String tagName;
    /**
     * Starts false, as the constructor sets only tagName; setting it only marks the tag and
     * removes nothing.
     */
    private boolean delete;

    public TagBean(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
