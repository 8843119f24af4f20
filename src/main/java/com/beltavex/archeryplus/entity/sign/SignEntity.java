/*
 * Holds sign-in data: an avatar string, two int counters, a signed flag and a list of Integer
 * point values, each read and written on its own with no checks.
 */
package com.beltavex.archeryplus.entity.sign;

import java.util.List;

public class SignEntity {
    private String avatar;
    private int multiSignsDay;
    private int multiSigns;
    private boolean isSigned;
    private List<Integer> signPoints;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMultiSignsDay() {
        return multiSignsDay;
    }

    public void setMultiSignsDay(int multiSignsDay) {
        this.multiSignsDay = multiSignsDay;
    }

    public int getMultiSigns() {
        return multiSigns;
    }

    public void setMultiSigns(int multiSigns) {
        this.multiSigns = multiSigns;
    }

    /**
     * Unlike ScoreDetailEntity, these accessors keep the "is" prefix, giving isIsSigned and
     * setIsSigned for the isSigned field.
     */
    public boolean isIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public List<Integer> getSignPoints() {
        return signPoints;
    }

    public void setSignPoints(List<Integer> signPoints) {
        this.signPoints = signPoints;
    }
}
