/*
 * Turns standby mode on for a list of bow categories and reports the result. The list is put into
 * a StandByRequest and sent with the token. Success calls standbySuccess, a failure passes its
 * code, a missing network shows a fixed tip, an exception shows its own message, and a token
 * callback leaves the view unchanged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.StandByRequest;
import com.beltavex.archeryplus.presenter.StandByPresent;
import com.beltavex.archeryplus.view.StandByLoadView;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class StandbyPresentImpl extends BasePresenterImpl<StandByLoadView> implements StandByPresent {

    public StandbyPresentImpl(StandByLoadView baseView) {
        super(baseView);
    }

    @Override
    public void openStandBy(List<String> bowCategory) {
        StandByRequest request = new StandByRequest();
        request.setBowCategory(bowCategory);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().openStandBy(getToken(), request);
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                // Success is reported without reading the response body.
                getView().standbySuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().standbyError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请重试");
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
