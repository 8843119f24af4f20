/*
 * Ends the standby state on the server and reports to a StandByLoadView. endStandBy sends only the
 * token. The listener passes success to standbySuccess and a server failure code to standbyError.
 * For lost network or an exception it shows a tip, using the exception's own message.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.EndStandByPresent;
import com.beltavex.archeryplus.view.StandByLoadView;

import okhttp3.ResponseBody;

public class EndStandByPresentImpl extends BasePresenterImpl<StandByLoadView> implements EndStandByPresent {
    public EndStandByPresentImpl(StandByLoadView baseView) {
        super(baseView);
    }

    @Override
    public void endStandBy() {
        addQueue(HttpManager.getInstance().getApiService().endStandby(getToken()), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // The response body is ignored; the callback itself tells the view that standby
                // has ended.
                getView().standbySuccess();
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                getView().standbyError(responseCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请重试");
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
