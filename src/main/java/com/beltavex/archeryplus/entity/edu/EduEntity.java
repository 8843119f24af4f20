/*
 * Wraps a list of Edu objects in a field that stays null until set.
 */
package com.beltavex.archeryplus.entity.edu;

import java.util.List;

public class EduEntity {

    private List<Edu> teachings;

    public List<Edu> getTeachings() {
        return teachings;
    }

    public void setTeachings(List<Edu> teachings) {
        this.teachings = teachings;
    }
}
