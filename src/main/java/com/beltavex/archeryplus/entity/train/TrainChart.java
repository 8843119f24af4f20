/*
 * One chart entry with count, arrowCount and sum as ints and a ChartDate time. The ints default to
 * 0 and time to null until set.
 */
package com.beltavex.archeryplus.entity.train;

public class TrainChart {
    private int count;
    private int arrowCount;
    /**
     * Each of the three ints is set on its own; nothing here keeps sum consistent with count or
     * arrowCount.
     */
    private int sum;
    private ChartDate time;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public ChartDate getTime() {
        return time;
    }

    public void setTime(ChartDate time) {
        this.time = time;
    }
}
