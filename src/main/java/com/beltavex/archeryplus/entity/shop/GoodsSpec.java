/*
 * Holds one chosen specification of a goods item: its id, its photo, and its values keyed by spec
 * name in a map. It is Serializable so it can be passed inside serialized objects.
 */
package com.beltavex.archeryplus.entity.shop;

import java.io.Serializable;
import java.util.Map;

/**
 * A chosen specification of a goods item: its values by name and its photo.
 */
public class GoodsSpec implements Serializable {

    private String id;
    private String photo;
    /**
     * Maps each spec name to the chosen value; with a standard map, a repeated name keeps only one
     * value.
     */
    private Map<String, String> specification;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Map<String, String> getSpecification() {
        return specification;
    }

    public void setSpecification(Map<String, String> specification) {
        this.specification = specification;
    }
}
