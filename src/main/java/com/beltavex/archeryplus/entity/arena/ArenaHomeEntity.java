/*
 * Bundles a rule string, a count of creations left, one ArenaSeason and two ArenaRoom lists,
 * arenas and needConfirm. Every field is read and written through plain accessors, with no logic.
 */
package com.beltavex.archeryplus.entity.arena;

import java.util.List;

public class ArenaHomeEntity {

    private String rule;
    /**
     * A primitive int, so it reads 0 rather than null when it was never set.
     */
    private int myCreateCountLeft;

    private ArenaSeason season;

    /**
     * Both lists hold the same ArenaRoom type, and each stays null until it is set.
     */
    private List<ArenaRoom> arenas;
    private List<ArenaRoom> needConfirm;


    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getMyCreateCountLeft() {
        return myCreateCountLeft;
    }

    public void setMyCreateCountLeft(int myCreateCountLeft) {
        this.myCreateCountLeft = myCreateCountLeft;
    }


    public ArenaSeason getSeason() {
        return season;
    }

    public void setSeason(ArenaSeason season) {
        this.season = season;
    }


    public List<ArenaRoom> getArenas() {
        return arenas;
    }

    public void setArenas(List<ArenaRoom> arenas) {
        this.arenas = arenas;
    }

    public List<ArenaRoom> getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(List<ArenaRoom> needConfirm) {
        this.needConfirm = needConfirm;
    }
}
