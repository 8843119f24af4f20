/*
 * Callbacks for a course introduction: a CourseIntroduceEntity on success, or a code and a message
 * on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.CourseIntroduceEntity;

public interface CourseIntroduceLoadView extends BaseTipsView {
    void getCourseIntroduceSuccess(CourseIntroduceEntity courseIntroduceEntity);

    void getCourseIntroError(int errorCode, String errorMsg);
}
