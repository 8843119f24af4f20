/*
 * Holds one list of Info items, returned as the same reference that was set.
 */
package com.beltavex.archeryplus.entity.news;

import java.util.List;

/**
 * A page of news items.
 */
public class InfoEntity {

    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }
}
