/*
 * Submits a course evaluation and reports the result to an ElevateCourseLoadView. elevate wraps
 * content and x in an ElevateCourseRequest and sends it for the given course id with the token. On
 * success it echoes content and x back to the view together with the IdBean the server returned.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.ElevateCourseRequest;
import com.beltavex.archeryplus.presenter.ElevateCoursePresent;
import com.beltavex.archeryplus.view.ElevateCourseLoadView;

public class ElevateCoursePresentImpl extends BasePresenterImpl<ElevateCourseLoadView> implements ElevateCoursePresent {
    public ElevateCoursePresentImpl(ElevateCourseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void elevate(String id, String content, int x) {
        addQueue(HttpManager.getInstance().getApiService().elevateCourse(getToken(), id, new ElevateCourseRequest(content, x)), new OnNetResponseListener<IdBean>() {
            @Override
            public void Success(IdBean idBean) {
                // content and x are captured from the method's arguments, so the view gets back
                // the values it submitted alongside the server's id.
                getView().elevateSuccess(content, x, idBean);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                // Every server failure shows one fixed tip; neither the code nor the message is
                // passed on.
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String exceptionMsg) {
                getView().showTips(exceptionMsg);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
