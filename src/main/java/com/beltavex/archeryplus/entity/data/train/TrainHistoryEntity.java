/*
 * Holds a list of TrainRecord entries, imported from the train package, under a histories field
 * with a plain getter and setter.
 */
package com.beltavex.archeryplus.entity.data.train;

import com.beltavex.archeryplus.entity.train.TrainRecord;

import java.util.List;

public class TrainHistoryEntity {


    private List<TrainRecord> histories;

    public List<TrainRecord> getHistories() {
        return histories;
    }

    public void setHistories(List<TrainRecord> histories) {
        this.histories = histories;
    }

}
