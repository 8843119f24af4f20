/*
 * Logs a user in either with phone number and password or with phone number and a verification
 * code, and reports the result to a LoginLoadView. Each method shows a progress dialog, builds its
 * request, picks a device type from the system check, then sends it through addQueue; every
 * listener callback dismisses the dialog, and both listeners turn specific failure codes into
 * fixed tips while passing other codes to loginError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.encryption.DigestUtils;
import com.beltavex.archeryplus.http.encryption.RSAEncrypt;
import com.beltavex.archeryplus.http.request.LoginCodeRequest;
import com.beltavex.archeryplus.http.request.LoginRequest;
import com.beltavex.archeryplus.presenter.LoginPresenter;
import com.beltavex.archeryplus.util.NativeHelper;
import com.beltavex.archeryplus.util.sys.GetSys;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LoginLoadView;

public class LoginPresenterImpl extends BasePresenterImpl implements LoginPresenter {


    public LoginPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void login(String username, String password, String pushCode) {
        // The dialog is shown before any work, so every exit below, including the encryption
        // failure, has to dismiss it.
        getView().showDialog();
        //用户名密码登陆
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhoneNumber(username);
        // The password is not sent as typed: it is first hashed to an MD5 hex string, and that
        // string is RSA-encrypted with the public key that NativeHelper supplies.
        String passwordMD5 = DigestUtils.md5Hex(password);
        try {
            String passwordRSA = RSAEncrypt.encrypt(passwordMD5, RSAEncrypt.getPublicKey(NativeHelper.getPublicKey()));
            loginRequest.setPassword(passwordRSA);

        } catch (Exception e) {
            // If encryption throws, no request is sent: the dialog is closed, a login-failed tip
            // is shown and the method returns.
            e.printStackTrace();
            Loger.e("加密失败"+e.toString());
            getView().dismissDialog();
            getView().showTips("登陆失败");
            return;
        }
        // The push code passed in becomes the request's device id.
        loginRequest.setDeviceId(pushCode);

        // Only when GetSys reports sys_miui is the type set to mi; any other value, including
        // null, gives android, because the constant sits on the left of equals.
        if ("sys_miui".equals(GetSys.getSystem())){
            loginRequest.setType("mi");
        }else {
            loginRequest.setType("android");
        }
        addQueue(HttpManager.getInstance().getApiService().login(loginRequest), new OnResponseListener<LoginBean>() {

            @Override
            public void Success(LoginBean loginBean) {

                getView().loginSuccess(loginBean);
                // The view is given the bean before the dialog is dismissed.
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code+"登陆失败"+msg);
                getView().dismissDialog();
                // 403 and 404 become fixed tips for a wrong password and an unknown phone number;
                // any other code, for example 500, goes unchanged to loginError.
                if (code==403){
                    getView().showTips("密码错误");
                }else if (code==404){
                    getView().showTips("手机号不存在");
                }else {
                    getView().loginError(code);
                }

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });


    }

    @Override
    public void loginCode(String username, String code, String pushCode) {
        getView().showDialog();

        //验证码登陆
        LoginCodeRequest loginRequest = new LoginCodeRequest();
        loginRequest.setPhoneNumber(username);
        loginRequest.setCode(code);
        loginRequest.setDeviceId(pushCode);
        if ("sys_miui".equals(GetSys.getSystem())){
            loginRequest.setType("mi");
        }else {
            loginRequest.setType("android");
        }
        addQueue(HttpManager.getInstance().getApiService().loginByCode(loginRequest), new OnResponseListener<LoginBean>() {


            @Override
            public void Success(LoginBean loginBean) {

                getView().loginSuccess(loginBean);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code+"登陆失败"+msg);
                getView().dismissDialog();
                // Here 404 is shown as a wrong verification code, so the same code maps to a
                // different tip than in password login, and 403 has no special case.
                if (code==404){
                    getView().showTips("验证码错误");
                }else {
                    getView().loginError(code);
                }

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public LoginLoadView getView() {
        return (LoginLoadView) baseView;
    }
}
