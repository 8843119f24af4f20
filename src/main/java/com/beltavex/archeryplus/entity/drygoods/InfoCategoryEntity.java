/*
 * Wraps the category names as a list of Strings, kept as given and null when never set.
 */
package com.beltavex.archeryplus.entity.drygoods;

import java.util.List;

/**
 * The news categories.
 */
public class InfoCategoryEntity {

    private List<String> category;

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }
}
