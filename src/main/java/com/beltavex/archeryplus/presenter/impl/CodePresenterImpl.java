/*
 * Requests a verification code for a phone number and keeps a dialog on screen while the request
 * runs. Both getCode overloads call showDialog before sending and dismissDialog in each of their
 * four callbacks, so the dialog is closed whatever the outcome. The two-argument form sends the
 * number with a flag to the newCode endpoint. The one-argument form sends only the number to the
 * login-code endpoint.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.CodeRequest;
import com.beltavex.archeryplus.presenter.CodePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.CodeView;

import okhttp3.ResponseBody;

public class CodePresenterImpl extends BasePresenterImpl implements CodePresenter {
    public CodePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public CodeView getView() {
        return (CodeView) baseView;
    }

    @Override
    public void getCode(String phone, boolean success) {
        // The dialog is shown before the request is queued; each callback below closes it again.
        getView().showDialog();
        //正常获取验证码
        CodeRequest data = new CodeRequest();
        data.setPhoneNumber(phone);
        // The boolean argument is stored as the request's userExisted value and also logged.
        data.setUserExisted(success);
        Loger.e(success + "验证码");
        addQueue(HttpManager.getInstance().getApiService().newCode(data), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().getCodeSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "验证码" + code);
                // Here every failure code goes to getCodeError, with no special case for 404,
                // unlike the one-argument overload.
                getView().getCodeError(code);
                getView().dismissDialog();
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getCode(String phone) {
        getView().showDialog();
        //正常获取验证码
        CodeRequest data = new CodeRequest();
        // Only the phone number is set; the userExisted field is left at whatever the request
        // class gives it by default.
        data.setPhoneNumber(phone);
        addQueue(HttpManager.getInstance().getApiService().getLoginCode(data), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().getCodeSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "验证码" + code);
                // A 404 shows a fixed tip instead of calling getCodeError. For example, code 404
                // gives the tip and code 500 gives getCodeError(500). In both cases the dialog is
                // then closed.
                if(code == 404){
                    getView().showTips("验证码获取超过次数限制");
                }else{
                    getView().getCodeError(code);
                }
                getView().dismissDialog();
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }
}
