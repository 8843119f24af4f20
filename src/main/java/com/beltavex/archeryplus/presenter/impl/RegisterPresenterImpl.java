/*
 * Registers a new account, either by phone with a verification code or with a WeChat token
 * attached, and reports the outcome to a RegisterView. Each public overload fills a
 * RegisterRequest and ends in the private register, which sends it through newRegister. The
 * response listener closes the progress dialog in every callback and maps status codes 403 and 404
 * to fixed tips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.encryption.DigestUtils;
import com.beltavex.archeryplus.http.request.RegisterRequest;
import com.beltavex.archeryplus.presenter.RegisterPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.RegisterView;

/**
 * The base class is used raw, so getView is overridden to cast the stored baseView to
 * RegisterView. The constructor accepts any BaseLoadView, so callers must pass a RegisterView, or
 * the first getView call throws ClassCastException.
 */
public class RegisterPresenterImpl extends BasePresenterImpl implements RegisterPresenter {
    public RegisterPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * Builds the WeChat variant. The inviteCode argument is stored as the device id, the WeChat
     * token is set, and no invite code field is filled.
     */
    @Override
    public void thirdRegister(String phone, String password, String authCode, String WeChatToke, String inviteCode) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setPhoneNumber(phone);
        // The server receives the MD5 hex digest of the password, not the raw password.
        registerRequest.setPassword(DigestUtils.md5Hex(password));
        registerRequest.setCode(authCode);
        registerRequest.setDeviceId(inviteCode);
        registerRequest.setWechatToken(WeChatToke);
        register(registerRequest);
    }
    @Override
    public void thirdRegister(RegisterRequest registerRequest) {
        register(registerRequest);
    }
    @Override
    public void register(String phone, String password, String authCode, String inviteCode, String InviteCode) {
        // The dialog is shown before the request is built, and every listener callback in register
        // dismisses it.
        getView().showDialog();
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setPhoneNumber(phone);
        registerRequest.setPassword(DigestUtils.md5Hex(password));
        registerRequest.setCode(authCode);
        registerRequest.setDeviceId(inviteCode);//deviceId
        registerRequest.setInviteCode(InviteCode);
        register(registerRequest);
    }

    private void register(RegisterRequest registerRequest) {
        addQueue(HttpManager.getInstance().getApiService().newRegister(registerRequest), new OnResponseListener<LoginBean>() {
            @Override
            public void Success(LoginBean data) {
                getView().dismissDialog();
                getView().registerSuccess(data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                getView().dismissDialog();
                // 403 means the number is already registered and 404 means a wrong verification
                // code; each is shown as a fixed tip. Any other code is logged and passed on, so a
                // 500 becomes registerError(500).
                switch (code) {
                    case 403:
                        getView().showTips("该手机号已经注册,请直接登录");
                        break;
                    case 404:
                        getView().showTips("验证码错误");
                        break;
                    default:
                        Loger.e(code + " " + errStr);
                        getView().registerError(code);
                        break;
                }
            }
            @Override
            public void onException(String message) {
                getView().dismissDialog();
                getView().showTips(message);
            }

            // A token callback only closes the dialog and shows no message.
            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public RegisterView getView() {
        return (RegisterView) baseView;
    }
}
