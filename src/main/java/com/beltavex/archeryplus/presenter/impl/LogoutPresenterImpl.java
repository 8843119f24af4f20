/*
 * Logs the user out or cancels the account, reporting to a LogoutLoadView. Both methods send a
 * token-bearing request through addQueue and map the outcomes onto the same view callbacks:
 * success to logoutSuccess, failure to logoutError with the code, exceptions to a tip and token
 * problems to token(). The view therefore cannot tell from the callback which of the two requests
 * finished.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.LogoutPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LogoutLoadView;

import okhttp3.ResponseBody;

public class LogoutPresenterImpl extends BasePresenterImpl implements LogoutPresenter {
    public LogoutPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void logout() {
        // The body arrives as a ResponseBody and is not read; only reaching Success matters.
        addQueue(HttpManager.getInstance().getApiService().logout(getToken()), new OnResponseListener<ResponseBody>() {

            @Override
            public void Success(ResponseBody responseBody) {

                getView().logoutSuccess();

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().logoutError(code);
                Loger.e(msg+"退出登录错误"+code);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
                Loger.e("退出异常"+msg);
            }

            @Override
            public void onToken() {
                // The token callback is forwarded to the view rather than only logged, so the view
                // decides what a token problem means during logout.
                getView().token();
                Loger.e("退出token");
            }
        });

    }

    @Override
    public void cancelAccount() {
        addQueue(HttpManager.getInstance().getApiService().cancelAccount(getToken()),
                new OnResponseListener() {
                    @Override
                    public void Success(Object o) {

                        getView().logoutSuccess();

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().logoutError(code);
                        Loger.e(msg+"退出登录错误"+code);
                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);
                        Loger.e("退出异常"+msg);
                    }

                    @Override
                    public void onToken() {
                        getView().token();
                        Loger.e("退出token");
                    }
                });

    }

    @Override
    public LogoutLoadView getView() {
        return (LogoutLoadView) baseView;
    }
}
