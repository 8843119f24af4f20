/*
 * Plain holder for a gym's id, name, cover and address, with no logic. It does not implement
 * Serializable, so placing it inside an object graph that gets serialized would fail.
 */
package com.beltavex.archeryplus.entity.arrow;

/**
 * A gym in a list (older gym screens and the search results).
 */
public class GymBean {

    /**
     * All four fields are Strings that stay null until set.
     */
    private String id;
    private String name;
    private String cover;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
