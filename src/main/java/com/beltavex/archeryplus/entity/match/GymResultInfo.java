/*
 * Holds three GymRankUser entries, previous, mine and next, around one ranking position, plus a
 * list of selectable bow strings. Because it is Serializable, writing it fails at runtime unless
 * GymRankUser is Serializable as well.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;
import java.util.ArrayList;

public class GymResultInfo implements Serializable {
    /**
     * These three fields are package-private, so classes in the match package can read them
     * without the getters.
     */
    GymRankUser previous;
    GymRankUser mine;
    GymRankUser next;
    private ArrayList<String> selectableBow;

    public GymRankUser getPrevious() {
        return previous;
    }

    public void setPrevious(GymRankUser previous) {
        this.previous = previous;
    }

    public GymRankUser getMine() {
        return mine;
    }

    public void setMine(GymRankUser mine) {
        this.mine = mine;
    }

    public GymRankUser getNext() {
        return next;
    }

    public void setNext(GymRankUser next) {
        this.next = next;
    }

    public ArrayList<String> getSelectableBow() {
        return selectableBow;
    }

    public void setSelectableBow(ArrayList<String> selectableBow) {
        this.selectableBow = selectableBow;
    }
}
