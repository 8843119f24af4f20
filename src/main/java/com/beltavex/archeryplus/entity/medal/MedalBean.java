/*
 * Holds two lists of MedalInfo, one named got and one named other, each stored and returned as the
 * same reference and null until set.
 */
package com.beltavex.archeryplus.entity.medal;

import java.util.List;

public class MedalBean {
    private List<MedalInfo> got;
    private List<MedalInfo> other;


    public MedalBean() {

    }

    public List<MedalInfo> getGot() {
        return got;
    }

    public void setGot(List<MedalInfo> got) {
        this.got = got;
    }

    public List<MedalInfo> getOther() {
        return other;
    }

    public void setOther(List<MedalInfo> other) {
        this.other = other;
    }
}
