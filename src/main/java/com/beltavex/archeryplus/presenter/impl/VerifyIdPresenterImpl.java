/*
 * Sends a real name and an ID card number for identity verification and turns the server's answer
 * into view calls. A positive answer calls verifySuccess. A negative answer shows a message for
 * codes 1, 2 and 100. Network, server and exception failures each produce their own tip or error
 * code.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.VerifyIdEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.VerifyIDRequest;
import com.beltavex.archeryplus.presenter.VerifyIdPresenter;
import com.beltavex.archeryplus.view.VerifyView;

public class VerifyIdPresenterImpl extends BasePresenterImpl<VerifyView> implements VerifyIdPresenter {
    public VerifyIdPresenterImpl(VerifyView mView) {
        super(mView);
    }

    @Override
    public void verifyID(String name, String id) {
        VerifyIDRequest request = new VerifyIDRequest();
        request.setRealName(name);
        request.setCardNo(id);
        addQueue(HttpManager.getInstance().getApiService().verifyID(getToken(), request), new OnNetResponseListener<VerifyIdEntity>() {
            @Override
            public void Success(VerifyIdEntity data) {
                // A negative answer can still arrive through Success, so the result flag is
                // checked before the code is read.
                if (data.isVerifySuccess()) {
                    getView().verifySuccess();
                } else {
                    // Only codes 1 (account already verified), 2 (card already used) and 100
                    // (details wrong) show a tip; any other code leaves the view unchanged.
                    switch (data.getCode()) {
                        case 1:
                            getView().showTips("已经认证，不可二次认证!");
                            break;
                        case 2:
                            getView().showTips("此身份证已认证过!");
                            break;
                        case 100:
                            getView().showTips("信息有误，请检查填写信息!");
                            break;
                    }
                }
            }

            @Override
            public void onFailed(int errCoe, String msg) {
                getView().serverError(errCoe);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常,请检查网络");
            }

            @Override
            public void onException(String msg) {
                getView().showTips("服务器异常,请重试");
            }

            // Empty, so a token problem during verification produces no view callback.
            @Override
            public void onToken() {

            }
        });
    }
}
