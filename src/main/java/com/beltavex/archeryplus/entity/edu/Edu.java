/*
 * Extends Teaching with an id, an int learning, a double evaluation, a publish flag and an int
 * discountPrice, each a plain getter and setter pair without checks.
 */
package com.beltavex.archeryplus.entity.edu;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization includes the fields declared here.
 */
public class Edu extends Teaching implements Serializable {

    private String id;
    private int learning;
    private double evaluation;
    private boolean publish;
    /**
     * The discountPrice is an int here while CourseDetail uses a double, so a value such as 19.9
     * has no exact form in this class.
     */
    private int discountPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLearning() {
        return learning;
    }

    public void setLearning(int learning) {
        this.learning = learning;
    }

    public double getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(double evaluation) {
        this.evaluation = evaluation;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }
}
