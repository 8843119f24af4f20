/*
 * Holds a titled option list and the index of the chosen option, plus a type string set only by
 * the four-argument constructor.
 */
package com.beltavex.archeryplus.entity;

import java.util.List;

/**
 * One choice row of the training set-up: a title, its options, the chosen index and the unit shown
 * after each option.
 */
public class SelectItem {

    private String title;
    private List<String> data;
    /**
     * Index into data; nothing here checks it against data's size, e.g. select 3 on a list of 3
     * items points past the end.
     */
    private int select;
    private String type;

    /**
     * Leaves type null.
     */
    public SelectItem(String title, List<String> data, int select) {
        this.title = title;
        this.data = data;
        this.select = select;
    }

    public SelectItem(String title, List<String> data, int select, String type) {
        this(title, data, select);
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
