package com.beltavex.archeryplus.entity.web;

import java.util.List;

/**
 * One series of a chart page: its name and points.
 */
public class MapEntity {

    private String name;
    /**
     * The getter and setter hand over this same list; no copy is made.
     */
    private List<MapItem> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MapItem> getData() {
        return data;
    }

    public void setData(List<MapItem> data) {
        this.data = data;
    }
}
