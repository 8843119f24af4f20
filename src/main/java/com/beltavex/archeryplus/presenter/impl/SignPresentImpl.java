/*
 * Performs a sign-in action and loads sign-in info, each as its own queued call made with the
 * current token. The two calls are independent: neither method calls the other, so a view that
 * wants fresh info after signing in must request it itself. sign reports only success to the view;
 * its failure, no-network, exception and token callbacks leave the view unchanged. getSignInfo
 * passes the parsed SignEntity on success, and both the code and the message on failure.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.sign.SignEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.SignPresent;
import com.beltavex.archeryplus.view.SignLoadView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SignPresentImpl extends BasePresenterImpl<SignLoadView> implements SignPresent {

    public SignPresentImpl(SignLoadView baseView) {
        super(baseView);
    }

    @Override
    public void sign() {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().sign(getToken());
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                // The response body is not read; only the fact of success is reported.
                getView().signSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onException(String msg) {

            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getSignInfo() {
        Call<SignEntity> call = HttpManager.getInstance().getApiService().getSignInfo(getToken());
        addQueue(call, new OnNetResponseListener<SignEntity>() {
            @Override
            public void Success(SignEntity response) {
                getView().getSignInfoSuccess(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getSignInfoError(code, msg);
            }

            @Override
            public void onNoNetwork() {
                // A missing network gets a fixed tip text here, while an exception shows the
                // message it carries.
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
