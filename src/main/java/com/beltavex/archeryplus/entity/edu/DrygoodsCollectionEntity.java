/*
 * Wraps the collected articles as a list of Info, kept as given and null when never set.
 */
package com.beltavex.archeryplus.entity.edu;

import com.beltavex.archeryplus.entity.news.Info;

import java.util.List;

/**
 * The articles I collected.
 */
public class DrygoodsCollectionEntity {

    private List<Info> collections;

    public List<Info> getCollections() {
        return collections;
    }

    public void setCollections(List<Info> collections) {
        this.collections = collections;
    }
}
