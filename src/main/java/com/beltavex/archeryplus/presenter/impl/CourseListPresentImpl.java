/*
 * Fetches the course list that belongs to an outer id for CourseListLoadView. The CourseEntity
 * goes to the view on success, and every failure becomes a tip instead. The call is sent with the
 * stored token through addQueue, and each listener callback maps to one view reaction.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.CourseEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CourseListPresent;
import com.beltavex.archeryplus.view.CourseListLoadView;

public class CourseListPresentImpl extends BasePresenterImpl<CourseListLoadView> implements CourseListPresent {
    public CourseListPresentImpl(CourseListLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getCourseListPresent(String outerId) {
        // outerId is passed to getCourseList without any check here.
        addQueue(HttpManager.getInstance().getApiService().
                getCourseList(getToken(), outerId), new OnNetResponseListener<CourseEntity>() {

            @Override
            public void Success(CourseEntity o) {
                getView().getCourseListSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showTips("服务器异常，请重试!");

            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String message) {
                // Unlike server failures, which show a fixed retry text, exceptions show their own
                // message.
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
