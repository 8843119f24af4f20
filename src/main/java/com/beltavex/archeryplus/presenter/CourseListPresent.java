/*
 * Presenter contract with one call keyed by a course type, passed here as a string rather than an
 * int.
 */
package com.beltavex.archeryplus.presenter;

public interface CourseListPresent extends BasePresenter {

    void getCourseListPresent(String courseType);
}
