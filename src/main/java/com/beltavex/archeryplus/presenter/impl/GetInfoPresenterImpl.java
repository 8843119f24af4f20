/*
 * Loads the signed-in user's profile, caches it and passes it to a GetInfoLoadView. getInfo first
 * reads the access token from DemoCache's login bean. If that token is null or empty, it shows the
 * login dialog and sends nothing. Otherwise it queues the request, and on success the listener
 * stores the returned User in DemoCache before handing it to the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.GetInfoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.GetInfoLoadView;

import retrofit2.Call;

public class GetInfoPresenterImpl extends BasePresenterImpl implements GetInfoPresenter {


    public GetInfoPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getInfo() {
        String accessToken = DemoCache.getLoginBean().getAccessToken();
        // TextUtils.isEmpty treats null and "" alike, so either one skips the request.
        if (TextUtils.isEmpty(accessToken)) {
            getView().showLoginDialog();
            Loger.e("空token");
        } else {
            Call<User> info = HttpManager.getInstance().getApiService().getInfo(getToken());
            addQueue(info, new OnResponseListener<User>() {
                @Override
                public void Success(User user) {
                    DemoCache.setUser(user);
                  getView().getInfo(user);
                }

                @Override
                public void onFailed(int code, String error) {
                    getView().getInfoError(code);
                    Loger.e(code + "获取个人信息错误" + error);
                }

                @Override
                public void onException(String exception) {
                    // Exceptions are only logged; the view gets neither an error callback nor a
                    // tip.
                    Loger.e("获取个人信息异常" + exception);
                }

                @Override
                public void onToken() {
                    // onToken is handled like a missing token: the login dialog is shown.
                    getView().showLoginDialog();
                    Loger.e("获取个人信息token失效");
                }
            });
        }
    }

    @Override
    public GetInfoLoadView getView() {
        return (GetInfoLoadView) baseView;
    }

}
