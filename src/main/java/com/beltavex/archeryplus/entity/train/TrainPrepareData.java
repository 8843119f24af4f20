/*
 * Serializable set of int choices made before a training: bow, distance, target category, group
 * count and arrow count. It has plain accessors and a static getter for its fixed serial id.
 */
package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;

/**
 * 训练准备数据
 *
 */
public class TrainPrepareData implements Serializable {

    /**
     * A fixed serial id, so stored preparation data stays readable while this value is kept.
     */
    private static final long serialVersionUID = 536871022L;
    // 弓箭类型
    private int bow;
    private int distance;
    /**
     * Stored as an int here, while TrainParam and TrainRecord hold targetCategory as a String.
     */
    private int targetCategory;
    //几组几箭
    private int group;
    /**
     * Defaults to 0 like group; the two counts are set on their own and checked against nothing.
     */
    private int arrow;


    public int getBow() {
        return bow;
    }

    public void setBow(int bow) {
        this.bow = bow;
    }

    public int getDistance() {
        return distance;
    }

    public int getTargetCategory() {
        return targetCategory;
    }


    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public void setTargetCategory(int targetCategory) {
        this.targetCategory = targetCategory;
    }

    /**
     * A static getter that returns the constant serial id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
