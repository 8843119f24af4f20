/*
 * Holds three summary values for a set of trainings: a training count, an arrow count and a best
 * result. The best result is kept as text, not as a number.
 */
package com.beltavex.archeryplus.entity.trainanalasyse;

public class OverView {
    private int trainingCount;
    private int arrowCount;
    private String best;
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

    public String getBest() {
        return best;
    }

    public void setBest(String best) {
        this.best = best;
    }
}
