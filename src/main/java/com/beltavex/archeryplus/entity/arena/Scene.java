/*
 * Serializable holder for a scene's id, title and photo, read and written through plain accessors
 * with no checks.
 */
package com.beltavex.archeryplus.entity.arena;

import java.io.Serializable;

/**
 * A shooting scene an arena room is set in.
 */
public class Scene implements Serializable {

    /**
     * The id is kept as a String, and all three fields stay null until their setters run.
     */
    private String id;
    private String title;
    private String photo;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
