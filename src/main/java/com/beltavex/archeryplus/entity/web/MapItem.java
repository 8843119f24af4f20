/*
 * One chart point with a name, an integer y value and two flags, sliced and selected; plain
 * accessors only, so each flag is false and y zero until set.
 */
package com.beltavex.archeryplus.entity.web;

/**
 * One point of a chart series.
 */
public class MapItem {

    private String name;
    /**
     * An int, so fractional values can't be stored in a point.
     */
    private int y;
    private boolean sliced;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isSliced() {
        return sliced;
    }

    public void setSliced(boolean sliced) {
        this.sliced = sliced;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
