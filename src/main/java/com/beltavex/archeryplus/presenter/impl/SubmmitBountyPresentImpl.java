/*
 * Submits a bounty mission in two forms through the same submmitMission endpoint. One form sends a
 * URL, content and material key; the other sends only a mission id. Both wrap their arguments in a
 * MissionBean and use identical listeners: success calls submmitBountySuccess, a failure passes
 * its code and then shows a fixed tip, a missing network shows another fixed tip, an exception
 * shows its message, and a token callback does nothing. Because the listeners are duplicated, a
 * change to one form's handling has to be made in both.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.SubmmitBountyPresent;
import com.beltavex.archeryplus.view.SubmmitBountyLoadView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SubmmitBountyPresentImpl extends BasePresenterImpl<SubmmitBountyLoadView>
        implements SubmmitBountyPresent{
    public SubmmitBountyPresentImpl(SubmmitBountyLoadView baseView) {
        super(baseView);
    }

    @Override
    public void submmitBounty(String url, String content, String materialKey) {
        // The full form: url, content and materialKey go to the three-argument MissionBean
        // constructor.
        Call<ResponseBody> call=HttpManager.getInstance().getApiService().submmitMission(getToken(),new MissionBean(url,content,materialKey));
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().submmitBountySuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().submmitError(code);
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

    @Override
    public void submmitBounty(String missionId) {
        // The id-only form builds the MissionBean with its single-argument constructor; the
        // endpoint and the response handling are the same as in the full form above.
        Call<ResponseBody> call=HttpManager.getInstance().getApiService().submmitMission(getToken(),new MissionBean(missionId));
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().submmitBountySuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().submmitError(code);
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
