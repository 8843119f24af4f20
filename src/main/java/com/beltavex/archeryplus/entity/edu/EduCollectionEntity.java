/*
 * Wraps a list of Edu objects, the same element type that EduEntity lists.
 */
package com.beltavex.archeryplus.entity.edu;

import java.util.List;

public class EduCollectionEntity {

    private List<Edu> collections;

    public List<Edu> getCollections() {
        return collections;
    }

    public void setCollections(List<Edu> collections) {
        this.collections = collections;
    }
}
