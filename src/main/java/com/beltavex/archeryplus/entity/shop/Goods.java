/*
 * Holds one mall goods item: id, name, photo, price in yuan and price in points. It is
 * Serializable so it can be passed inside serialized objects.
 */
package com.beltavex.archeryplus.entity.shop;

import java.io.Serializable;

/**
 * A goods item of the mall: price in yuan and in points.
 */
public class Goods implements Serializable {

    private String id;
    private String name;
    private String photo;
    /**
     * A double, so yuan amounts with cents fit, though binary floating point may not hold them
     * exactly. The points price is a separate int.
     */
    private double price;
    private int points;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
