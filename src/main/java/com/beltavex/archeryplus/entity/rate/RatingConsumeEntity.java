/*
 * Wraps one list of Long values named histories, stored and returned as the same reference and
 * null until set.
 */
package com.beltavex.archeryplus.entity.rate;

import java.util.List;

public class RatingConsumeEntity {
    private List<Long> histories;


    public RatingConsumeEntity() {

    }

    public List<Long> getHistories() {
        return histories;
    }

    public void setHistories(List<Long> histories) {
        this.histories = histories;
    }
}
