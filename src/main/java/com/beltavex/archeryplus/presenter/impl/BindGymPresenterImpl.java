/*
 * Binds and unbinds the user to a gym by gym id, each through one queued request with the user
 * token. Success calls bindGymSuccess or unBindGymSuccess without passing data, since the response
 * body is not read. Failures become tips on the BindGymView, with bind failures told apart by
 * status code, and token errors are only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BindGymPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BindGymView;

import okhttp3.ResponseBody;

public class BindGymPresenterImpl extends BasePresenterImpl<BindGymView> implements BindGymPresenter{
    public BindGymPresenterImpl(BindGymView baseView) {
        super(baseView);
    }

    @Override
    public void bindGym(String gymId) {
        addQueue(HttpManager.getInstance().getApiService().bindGym(getToken(), gymId), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().bindGymSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Status 400 gets its own tip; any other code, for example 500, is appended to a
                // general failure tip so the user sees the number.
                if(code == 400){
                    getView().showTips("已经绑定箭馆");
                }else {
                    getView().showTips("无法绑定"+code);
                }
            }

            @Override
            public void onException(String desc) {
                Loger.e("绑定箭馆");
                getView().showTips(desc);
            }

            @Override
            public void onToken() {
                Loger.e("绑定箭馆onToken");
            }
        });
    }

    @Override
    public void unBindGym(String gymId) {
        addQueue(HttpManager.getInstance().getApiService().unBindGym(getToken(), gymId), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().unBindGymSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Unbinding ignores the code and shows one fixed tip for every failure.
                getView().showTips("无法解除绑定");
            }

            @Override
            public void onException(String desc) {
                Loger.e("解除绑定箭馆");
                getView().showTips(desc);
            }

            @Override
            public void onToken() {
                // The same log text as the bind path is used here.
                Loger.e("绑定箭馆onToken");
            }
        });
    }
}
