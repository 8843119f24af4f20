/*
 * Exchanges a WeChat authorization code for a WeiChatToken by calling weixinLogin with the app id
 * and secret constants from Url and the grant type authorization_code. A progress dialog is shown
 * before the request is queued, and each of the four callbacks written here dismisses it, so the
 * dialog closes on success, failure, exception and token outcomes alike. As in WatchPresenterImpl,
 * the view is reached by casting baseView to WeiChatView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.entity.WeiChatToken;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.WeiChatPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.WeiChatView;

public class WeiChatPresenterImpl extends BasePresenterImpl
        implements WeiChatPresenter {
    public WeiChatPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * Shares its name with the session-token accessor the other presenters pass to their API
     * calls; here the argument is the WeChat authorization code, and no session token is sent.
     */
    @Override
    public void getToken(String code) {
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService().weixinLogin(Url.APP_ID,Url.APP_SECRET,code,"authorization_code")
                , new OnResponseListener<WeiChatToken>() {
                    @Override
                    public void Success(WeiChatToken weiChatToken) {
                        getView().getTokenSuccess(weiChatToken);
                        Loger.e("微信登录成功");
                        getView().dismissDialog();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getTokenError(code);
                        Loger.e(code+"微信登录失败"+msg);
                        getView().dismissDialog();
                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);
                        getView().dismissDialog();
                        Loger.e("微信查询"+msg);
                    }

                    @Override
                    public void onToken() {
                        getView().dismissDialog();
                    }
                });
    }

    @Override
    public WeiChatView getView() {
        return (WeiChatView) baseView;
    }
}
