/*
 * Presenter contract with one call taking a course id, an int course type and a page number.
 */
package com.beltavex.archeryplus.presenter;

public interface CourseElevationPresent extends BasePresenter {

    void getCourseElevation(String courseId, int courseType, int page);
}
