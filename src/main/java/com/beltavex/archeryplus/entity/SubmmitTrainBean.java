package com.beltavex.archeryplus.entity;

/**
 * Wraps one string id behind a getter and a setter; it is null until set.
 */
public class SubmmitTrainBean {

    private String trainningId;

    public String getTrainningId() {
        return trainningId;
    }

    public void setTrainningId(String trainningId) {
        this.trainningId = trainningId;
    }
}
