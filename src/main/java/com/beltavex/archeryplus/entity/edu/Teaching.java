/*
 * Holds one listed course as plain fields and is Serializable, so a whole instance can be written
 * and read back with Java serialization; every field is a String or an int.
 */
package com.beltavex.archeryplus.entity.edu;

import java.io.Serializable;

/**
 * A paid teaching course as listed.
 */
public class Teaching implements Serializable {

    private String teachingId;
    private String title;
    private String cover;
    /**
     * price and diamond are separate ints, with no conversion between them here.
     */
    private int price;
    private int diamond;

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}
