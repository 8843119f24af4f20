/*
 * Requests one page of a course's elevation data for CourseElevationLoadView, keyed by course id,
 * page and page size. It forwards the loaded CourseElevationEntity or an error state to the view.
 * Errors use the view's shared server and network error displays rather than tip texts.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.CourseElevationEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CourseElevationPresent;
import com.beltavex.archeryplus.view.CourseElevationLoadView;

public class CourseElevationPresentImpl extends BasePresenterImpl<CourseElevationLoadView> implements CourseElevationPresent{
    public CourseElevationPresentImpl(CourseElevationLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getCourseElevation(String courseId, int page, int pageSize) {
        // The stored token goes first, so the page is requested on behalf of the current user.
        addQueue(HttpManager.getInstance().getApiService()
                .getCourseElevation(getToken(), courseId, page, pageSize), new OnNetResponseListener<CourseElevationEntity>() {
            @Override
            public void Success(CourseElevationEntity o) {
                getView().getCourseElevationSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                // Local exceptions reuse showServerError with 0, since no server code exists for
                // them.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
