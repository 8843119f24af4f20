/*
 * Presenter contract that fetches one course's details by its course id.
 */
package com.beltavex.archeryplus.presenter;

public interface CourseDetailPresent extends BasePresenter {
    void getCourseDetail(String courseId);
}
