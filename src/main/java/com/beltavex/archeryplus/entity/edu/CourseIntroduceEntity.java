/*
 * Holds a list of CourseIntroduce items; getIntroductions returns the very list stored, or null
 * until setIntroductions runs.
 */
package com.beltavex.archeryplus.entity.edu;

import java.util.List;

public class CourseIntroduceEntity {

    private List<CourseIntroduce> introductions;

    public List<CourseIntroduce> getIntroductions() {
        return introductions;
    }

    public void setIntroductions(List<CourseIntroduce> introductions) {
        this.introductions = introductions;
    }
}
