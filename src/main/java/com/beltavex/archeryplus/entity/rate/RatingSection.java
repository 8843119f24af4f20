/*
 * Groups my rating seasons under one season number, with the list of RatingSeason entries for it,
 * set and read through accessors.
 */
package com.beltavex.archeryplus.entity.rate;

import java.util.List;

/**
 * My rating seasons grouped by season number.
 */
public class RatingSection {

    private int season;
    private List<RatingSeason> content;

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public List<RatingSeason> getContent() {
        return content;
    }

    public void setContent(List<RatingSeason> content) {
        this.content = content;
    }
}
