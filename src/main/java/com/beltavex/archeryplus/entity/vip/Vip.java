/*
 * Holds one membership record: an int type, an outdate flag, an int remaining time, an annual card
 * flag and a long end time. No method derives any field from another, so the flags can disagree
 * with endTime or remainingTime unless the code that fills them keeps them aligned.
 */
package com.beltavex.archeryplus.entity.vip;

import java.io.Serializable;

public class Vip implements Serializable {

    private int type;
    private boolean outdate;
    private int remainingTime;
    /**
     * The field keeps the is prefix, while the setter is setAnnualCard, so the bean property name
     * is annualCard and not isAnnualCard.
     */
    private boolean isAnnualCard;
    private long endTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOutdate() {
        return outdate;
    }

    public void setOutdate(boolean outdate) {
        this.outdate = outdate;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public boolean isAnnualCard() {
        return isAnnualCard;
    }

    public void setAnnualCard(boolean annualCard) {
        isAnnualCard = annualCard;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
