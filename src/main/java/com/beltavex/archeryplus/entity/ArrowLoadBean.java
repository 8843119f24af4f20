/*
 * Pairs an id and a title with a status flag; status reads false until setStatus is called.
 */
package com.beltavex.archeryplus.entity;

public class ArrowLoadBean {

    private String id;
    private String title;
    private boolean status;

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
