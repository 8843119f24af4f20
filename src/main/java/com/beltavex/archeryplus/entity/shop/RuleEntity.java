package com.beltavex.archeryplus.entity.shop;

import java.util.List;

/**
 * A specification of a goods item and the values to choose from.
 */
public class RuleEntity {

    /**
     * type names the specification, and property holds the values offered for it.
     */
    private String type;
    private List<String> property;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getProperty() {
        return property;
    }

    public void setProperty(List<String> property) {
        this.property = property;
    }
}
