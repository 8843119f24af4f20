/*
 * Fetches one course's details by its id for CourseDetailView and turns each outcome into either
 * the loaded CourseDetail or a short tip text. The call carries the stored token and goes through
 * addQueue with a listener whose callbacks map onto the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.CourseDetail;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CourseDetailPresent;
import com.beltavex.archeryplus.view.CourseDetailView;

public class CourseDetailPresentImpl extends BasePresenterImpl<CourseDetailView>
        implements CourseDetailPresent {

    public CourseDetailPresentImpl(CourseDetailView baseView) {
        super(baseView);
    }

    @Override
    public void getCourseDetail(String courseId) {
        addQueue(HttpManager.getInstance().getApiService()
                .getCourseDetail(getToken(), courseId), new OnNetResponseListener<CourseDetail>() {

            @Override
            public void Success(CourseDetail o) {
                getView().getCourseDetailSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                // The server's code and message are dropped; every failed reply shows the same
                // generic retry tip.
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String message) {
                // The exception's own message is shown as the tip as it stands.
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
