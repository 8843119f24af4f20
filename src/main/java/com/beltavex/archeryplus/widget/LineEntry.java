package com.beltavex.archeryplus.widget;

/**
 * One point of the line chart: the label under the x axis and its value.
 */
public class LineEntry {

    private String key;
    private float value;

    /**
     * Key and value are fixed here; there are no setters.
     */
    public LineEntry(String key, float value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public float getValue() {
        return value;
    }
}
