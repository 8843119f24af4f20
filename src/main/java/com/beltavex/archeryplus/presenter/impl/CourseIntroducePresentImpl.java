/*
 * Loads the introduction of one course, by id, for CourseIntroduceLoadView. The request goes
 * through addQueue with the stored token. A success passes the CourseIntroduceEntity to the view,
 * and each failure case becomes a tip string.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.CourseIntroduceEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CourseIntroducePresent;
import com.beltavex.archeryplus.view.CourseIntroduceLoadView;

public class CourseIntroducePresentImpl extends BasePresenterImpl<CourseIntroduceLoadView>
        implements CourseIntroducePresent {
    public CourseIntroducePresentImpl(CourseIntroduceLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getCourseIntroduce(String courseId) {
        addQueue(HttpManager.getInstance().getApiService()
                .getCourseIntroduce(getToken(), courseId), new OnNetResponseListener<CourseIntroduceEntity>() {

            @Override
            public void Success(CourseIntroduceEntity o) {
                getView().getCourseIntroduceSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                // The server's code and message are not shown; any failed reply gets the same
                // retry text.
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                // A missing network gets its own tip, so the user is told to check the connection
                // rather than simply retry.
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
