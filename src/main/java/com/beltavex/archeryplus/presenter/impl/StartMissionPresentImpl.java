/*
 * Creates a bounty mission from a title and content and returns the server's MissionBean to the
 * view. The title and content are wrapped in a BountyMissionRequest built inline in the call. A
 * failure is reported twice: startMissionError gets the code and message, and a fixed tip is shown
 * as well. A missing network gets its own fixed tip, and an exception shows its message.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.BountyMissionRequest;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.StartMissionPresent;
import com.beltavex.archeryplus.view.StartMissionLoadView;

import retrofit2.Call;

public class StartMissionPresentImpl extends BasePresenterImpl<StartMissionLoadView>
        implements StartMissionPresent{
    public StartMissionPresentImpl(StartMissionLoadView baseView) {
        super(baseView);
    }

    @Override
    public void startMission(String title, String content) {
        Call<MissionBean> call=HttpManager.getInstance().getApiService().startMission(getToken(),new BountyMissionRequest(title,content));
        addQueue(call, new OnNetResponseListener<MissionBean>() {
            @Override
            public void Success(MissionBean response) {
                getView().startMissionSuccess(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().startMissionError(code,msg);
                // The fixed tip follows the error callback, so both run on every failure.
                getView().showTips("服务器异常，请重试!");

            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);

            }

            @Override
            public void onToken() {

            }
        });
    }
}
