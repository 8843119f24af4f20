/*
 * Loads the shop home data for a shopId with the current token and passes it to an ArrowHomeView.
 * A server failure reports its code and shows a fixed retry text, while network loss and
 * exceptions show tips only.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arrow.ArrowHomeEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArrowHomePresent;
import com.beltavex.archeryplus.view.ArrowHomeView;

public class ArrowHomePresentImpl extends BasePresenterImpl<ArrowHomeView> implements ArrowHomePresent {
    public ArrowHomePresentImpl(ArrowHomeView baseView) {
        super(baseView);
    }

    @Override
    public void getArrowHome(String shopId) {
        // The token and shopId are fixed into the call before addQueue receives it.
        addQueue(HttpManager.getInstance().getApiService().getArrowHome(getToken(), shopId)
                , new OnNetResponseListener<ArrowHomeEntity>() {
                    @Override
                    public void Success(ArrowHomeEntity data) {
                        getView().getArrowHomeSuccess(data);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The error hook runs before the tip, so the view can update its own state
                        // with the code before the message appears.
                        getView().getArrowHomeError(code);
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        // Network loss skips getArrowHomeError, so the view only sees the tip, not
                        // an error code.
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }
}
