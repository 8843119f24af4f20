/*
 * Wraps a list of TrainRecord objects as trainnings. It is null until setTrainnings stores one,
 * and the getter returns that same list.
 */
package com.beltavex.archeryplus.entity.train;

import java.util.List;

public class TrainRecordBean {

    private List<TrainRecord> trainnings;

    public List<TrainRecord> getTrainnings() {
        return trainnings;
    }

    public void setTrainnings(List<TrainRecord> trainnings) {
        this.trainnings = trainnings;
    }
}
