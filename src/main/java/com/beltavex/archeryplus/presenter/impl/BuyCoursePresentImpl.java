/*
 * Sends a purchase request for a course id with the token from getToken() and tells BuyCourseView
 * whether it worked. The response body is never read: any success calls buySuccess with no data.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BuyCoursePresent;
import com.beltavex.archeryplus.view.BuyCourseView;

import okhttp3.ResponseBody;

public class BuyCoursePresentImpl extends BasePresenterImpl<BuyCourseView> implements BuyCoursePresent {

    public BuyCoursePresentImpl(BuyCourseView view) {
        super(view);
    }


    /**
     * A server failure shows a fixed "server error, please retry" tip without the code. A lost
     * network shows a fixed "network error, check the network" tip, and an exception shows its own
     * text.
     */
    @Override
    public void buyCourse(String courseId) {
        addQueue(HttpManager.getInstance().getApiService().buyCourse(getToken(), courseId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().buySuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {
                getView().showTips(exception);
            }
        });

    }
}
