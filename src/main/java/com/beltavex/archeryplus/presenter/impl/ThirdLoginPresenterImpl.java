/*
 * Sends a third-party login token to the server and reports the outcome to the login view. The QQ,
 * WeChat and Weibo entry points each build a ThirdLoginRequest, pick the matching API call and
 * pass it to the shared login method. That method shows the progress dialog, queues the call, and
 * dismisses the dialog in each of the four callbacks.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.ThirdLoginRequest;
import com.beltavex.archeryplus.presenter.ThirdLoginPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.ThirdLoginLoadView;

import retrofit2.Call;

/**
 * 第三方登录（微信 / QQ / 微博）：把授权得到的 token 交给服务器换取 LoginBean，
 * 未注册的账号由界面转去绑定手机号。
 */
public class ThirdLoginPresenterImpl extends BasePresenterImpl implements ThirdLoginPresenter {

    public ThirdLoginPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * Casts the stored view on each call. A view that does not implement ThirdLoginLoadView fails
     * with ClassCastException at that point.
     */
    @Override
    public ThirdLoginLoadView getView() {
        return (ThirdLoginLoadView) baseView;
    }

    @Override
    public void loginQQ(String token) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        request.setAccessToken(token);
        login(HttpManager.getInstance().getApiService().loginQQ(request));
    }

    // LoginActivity 传入的顺序是 (token, openid)
    @Override
    public void loginWeiXin(String token, String openId) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        request.setAccessToken(token);
        request.setOpenId(openId);
        login(HttpManager.getInstance().getApiService().loginWeixin(request));
    }

    @Override
    public void loginWeibo(String uid) {
        ThirdLoginRequest request = new ThirdLoginRequest();
        // Weibo sends its uid in the accessToken field, and no open id is set.
        request.setAccessToken(uid);
        login(HttpManager.getInstance().getApiService().loginWeibo(request));
    }

    private void login(Call<LoginBean> call) {
        // The dialog is shown before queueing so that each callback below can close it.
        getView().showDialog();
        addQueue(call, new OnResponseListener<LoginBean>() {
            @Override
            public void Success(LoginBean loginBean) {
                getView().dismissDialog();
                getView().thirdLoginSuccess(loginBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + "第三方登录失败" + msg);
                getView().dismissDialog();
                getView().loginError(msg);
            }

            @Override
            public void onException(String msg) {
                getView().dismissDialog();
                getView().loginError(msg);
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }
}
