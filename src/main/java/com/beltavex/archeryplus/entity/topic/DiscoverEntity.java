/*
 * Wraps a list of Recommend results; the getter returns the stored list itself, or null if it was
 * never set.
 */
package com.beltavex.archeryplus.entity.topic;

import java.util.List;

public class DiscoverEntity {
    private List<Recommend> results;

    public List<Recommend> getResults() {
        return results;
    }

    public void setResults(List<Recommend> results) {
        this.results = results;
    }
}
