/*
 * Wraps one list of RatingSection named rating, which stays null until setRating stores a list.
 */
package com.beltavex.archeryplus.entity.rate;

import java.util.List;

public class RatingSeasonEntity {
    private List<RatingSection> rating;


    public RatingSeasonEntity() {
    }

    public List<RatingSection> getRating() {
        return rating;
    }

    public void setRating(List<RatingSection> rating) {
        this.rating = rating;
    }
}
