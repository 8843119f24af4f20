/*
 * Data holder for three summary values: a training count and an arrow count as ints, and a best
 * value kept as a String. Each field is read and written only through its own getter and setter,
 * with no logic of its own.
 */
package com.beltavex.archeryplus.entity.train_analasyse;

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
