/*
 * Marks a mission as finished on the server and reports back to an EndMissionView. endMission
 * wraps the id in a MissionBean and sends it with the token through addQueue. The listener calls
 * endMissionSuccess or shows a tip: fixed texts for a server failure or lost network, and the raw
 * message for an exception.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.EndMissionPresent;
import com.beltavex.archeryplus.view.EndMissionView;

import okhttp3.ResponseBody;

public class EndMissionPresentImpl extends BasePresenterImpl<EndMissionView> implements EndMissionPresent {
    public EndMissionPresentImpl(EndMissionView baseView) {
        super(baseView);
    }

    @Override
    public void endMission(String missionId) {
        addQueue(HttpManager.getInstance().getApiService().finishMission(getToken(), new MissionBean(missionId)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // The ResponseBody is not read; reaching this callback is the only success signal
                // the view needs.
                getView().endMissionSuccess();
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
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
