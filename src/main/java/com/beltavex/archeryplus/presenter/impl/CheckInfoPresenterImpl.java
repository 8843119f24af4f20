/*
 * Asks the server for the current user's check-in information and hands the result to the screen.
 * The one request is sent with the token from getToken() through the inherited addQueue. A
 * received entity goes straight to the view, an exception message is shown as a tip, and the
 * failure and token callbacks only write to the log.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.check.CheckInfoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.CheckInfoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.CheckInfoView;

public class CheckInfoPresenterImpl extends BasePresenterImpl implements CheckInfoPresenter {
    public CheckInfoPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public CheckInfoView getView() {
        return (CheckInfoView) baseView;
    }

    @Override
    public void getCheckInfo() {
        // The CheckInfoEntity is passed to the view as is; nothing here reads or changes its
        // fields. A failed response is not shown to the user, so the screen keeps whatever it
        // showed before.
        addQueue(HttpManager.getInstance().getApiService().getCheckInfo(getToken()), new OnResponseListener<CheckInfoEntity>() {
            @Override
            public void Success(CheckInfoEntity response) {
                getView().getCheckInfoSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(code + "签到信息" + message);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("签到信息");
            }
        });
    }
}
