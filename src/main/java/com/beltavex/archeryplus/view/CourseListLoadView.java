/*
 * Callbacks for loading a CourseEntity, or failing with a code and an error message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.CourseEntity;

public interface CourseListLoadView extends BaseTipsView {
    void getCourseListSuccess(CourseEntity courseEntity);

    void getCourseListError(int errorCode, String errorMsg);
}
