/*
 * Holds one photo of a post: its address and its size in pixels. It is Serializable so a Post can
 * carry its photos when serialized.
 */
package com.beltavex.archeryplus.entity.topic;

import java.io.Serializable;

/**
 * A photo of a post and its size in pixels.
 */
public class Photo implements Serializable {

    private String photoUrl;
    /**
     * Width and height together give the shape: 1080 by 720 is 3:2. Both are 0 until set.
     */
    private int photoWidth;
    private int photoHeight;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }
}
