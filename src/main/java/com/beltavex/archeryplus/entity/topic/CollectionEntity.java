/*
 * Wraps one page of my collections as a list of Collection items, set and read through accessors.
 */
package com.beltavex.archeryplus.entity.topic;

import java.util.List;

/**
 * A page of my collections.
 */
public class CollectionEntity {

    private List<Collection> collections;

    public List<Collection> getCollections() {
        return collections;
    }

    public void setCollections(List<Collection> collections) {
        this.collections = collections;
    }
}
