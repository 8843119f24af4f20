/*
 * Wraps one list of RatingPayRecord named ratings, which stays null until setRatings stores a
 * list.
 */
package com.beltavex.archeryplus.entity.pay;

import java.util.List;

public class RatingPayRecordEntity {
    private List<RatingPayRecord> ratings;


    public RatingPayRecordEntity() {
    }


    public List<RatingPayRecord> getRatings() {
        return ratings;
    }

    public void setRatings(List<RatingPayRecord> ratings) {
        this.ratings = ratings;
    }
}
