/*
 * Callbacks for loading a CourseElevationEntity, or failing with a code and a message, alongside
 * the inherited server-error, network-error and page-reset hooks.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.edu.CourseElevationEntity;

public interface CourseElevationLoadView extends BaseErrorPageView {
    void getCourseElevationSuccess(CourseElevationEntity courseElevationEntity);

    void getCourseElevationError(int errorCode, String errorMsg);
}
