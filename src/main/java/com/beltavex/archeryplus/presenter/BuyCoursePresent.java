/*
 * Presenter contract that purchases the course with the given course id.
 */
package com.beltavex.archeryplus.presenter;

public interface BuyCoursePresent extends BasePresenter {
    void buyCourse(String courseId);
}
