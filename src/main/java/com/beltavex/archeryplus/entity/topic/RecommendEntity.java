/*
 * Holds the homepage feed as a list of RecommendItem sections plus one RecommendTop value. Both
 * are plain references, set and read separately.
 */
package com.beltavex.archeryplus.entity.topic;

import java.util.List;

public class RecommendEntity {

    private List<RecommendItem> homepage;
    private RecommendTop top;

    public RecommendTop getTop() {
        return top;
    }

    public void setTop(RecommendTop top) {
        this.top = top;
    }

    public void setHomepage(List<RecommendItem> homepage) {
        this.homepage = homepage;
    }

    public List<RecommendItem> getHomepage() {
        return homepage;
    }


}
