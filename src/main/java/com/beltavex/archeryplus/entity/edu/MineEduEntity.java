/*
 * Holds a list of MineEdu items; getMyTeachings returns the stored list itself, or null if never
 * set.
 */
package com.beltavex.archeryplus.entity.edu;

import java.util.List;

public class MineEduEntity {

    private List<MineEdu> myTeachings;

    public List<MineEdu> getMyTeachings() {
        return myTeachings;
    }

    public void setMyTeachings(List<MineEdu> myTeachings) {
        this.myTeachings = myTeachings;
    }
}
