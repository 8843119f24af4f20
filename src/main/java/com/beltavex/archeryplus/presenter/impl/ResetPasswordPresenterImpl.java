/*
 * Resets a user's password from a phone number and a verification code, with a dialog shown while
 * the request runs. The password is hashed to hex MD5 before it goes into the RegisterRequest, and
 * the call is made without a token. getView casts baseView, so the constructor needs a
 * ResetPasswordView. Every callback dismisses the dialog, and only success and server failure also
 * notify the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.encryption.DigestUtils;
import com.beltavex.archeryplus.http.request.RegisterRequest;
import com.beltavex.archeryplus.presenter.ResetPasswordPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.ResetPasswordView;

import okhttp3.ResponseBody;

/**
 * 设置密码
 */

public class ResetPasswordPresenterImpl extends BasePresenterImpl implements ResetPasswordPresenter {
    public ResetPasswordPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public ResetPasswordView getView() {
        return (ResetPasswordView)baseView;
    }

    @Override
    public void resetPassword(String mobile, String password, String code) {
        getView().showDialog();
        RegisterRequest request = new RegisterRequest();
        request.setPhoneNumber(mobile);
        // The server receives the hex MD5 digest, not the typed password.
        request.setPassword(DigestUtils.md5Hex(password));
        request.setCode(code);
        addQueue(  HttpManager.getInstance().getApiService().resetPassword(request), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(final ResponseBody token) {
                getView().resetPasswordSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getView().resetPasswordError(errorCode);
                getView().dismissDialog();
            }

            // The no-network, exception and token cases only close the dialog, so the user gets no
            // message from this presenter.
            @Override
            public void onNoNetwork() {
                getView().dismissDialog();
            }

            @Override
            public void onException(String message) {
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }
}
