/*
 * Gathers a training summary in one object: day, training and arrow counts, two separate lists of
 * TrainDetail, and a list of HeartRate samples. Each getter returns the stored list itself, so a
 * caller that changes the returned list also changes this entity. The object never computes the
 * counts from the lists, so keeping them consistent is up to whoever fills it.
 */
package com.beltavex.archeryplus.entity.trainanalasyse;

import java.util.List;

public class TrainOverViewEntity {
    private int days;
    private int trainingCount;
    private int arrowCount;
    /**
     * Holds TrainDetail entries of the same type as perfect300, in a separate list. It is null
     * until set, and a null list is different from an empty one.
     */
    private List<TrainDetail> professional;
    private List<TrainDetail> perfect300;
    /**
     * Defaults to null, so callers must check it before iterating.
     */
    private List<HeartRate> heartRate;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getTrainingCount() {
        return trainingCount;
    }

    public void setTrainingCount(int trainingCount) {
        this.trainingCount = trainingCount;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }

    public List<TrainDetail> getProfessional() {
        return professional;
    }

    public void setProfessional(List<TrainDetail> professional) {
        this.professional = professional;
    }

    public List<TrainDetail> getPerfect300() {
        return perfect300;
    }

    public void setPerfect300(List<TrainDetail> perfect300) {
        this.perfect300 = perfect300;
    }

    public List<HeartRate> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<HeartRate> heartRate) {
        this.heartRate = heartRate;
    }
}
