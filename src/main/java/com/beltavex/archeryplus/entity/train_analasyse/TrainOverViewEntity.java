/*
 * Data holder combining three integer totals (days, training count and arrow count) with three
 * lists: two of TrainDetail entries, held as professional and perfect300, and one of HeartRate
 * entries. Every field has a plain getter and setter and no other logic. The int fields start at 0
 * and the lists start as null until a setter fills them, so code reading the lists must handle
 * null.
 */
package com.beltavex.archeryplus.entity.train_analasyse;

import java.util.List;

public class TrainOverViewEntity {
    private int days;
    private int trainingCount;
    private int arrowCount;
    private List<TrainDetail> professional;
    private List<TrainDetail> perfect300;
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
