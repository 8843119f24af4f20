/*
 * Presenter contract with one call that takes only a course id string.
 */
package com.beltavex.archeryplus.presenter;

public interface CourseIntroducePresent extends BasePresenter {

    void getCourseIntroduce(String courseId);
}
