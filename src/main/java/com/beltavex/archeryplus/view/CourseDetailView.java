/*
 * Callbacks for course detail: a CourseDetail on success, or a code and a message on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.CourseDetail;

public interface CourseDetailView extends BaseTipsView {
    void getCourseDetailSuccess(CourseDetail courseDetail);

    void getCourseDetailError(int errorCode, String msg);
}
