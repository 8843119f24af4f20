/*
 * Checks a phone number with the server and tells the screen which of two outcomes it got. No
 * token is sent with this request. A successful reply calls the view's exit(), a 404 failure calls
 * notExit(), and every other failure code shows a fixed tip text.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.CheckPhonePresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.CheckPhoneView;

import okhttp3.ResponseBody;

public class CheckPhonePresenterImpl extends BasePresenterImpl implements CheckPhonePresenter {
    public CheckPhonePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public CheckPhoneView getView() {
        return (CheckPhoneView) baseView;
    }

    @Override
    public void checkPhone(String phone) {
        // The response body is never read: the view learns the outcome only from which callback
        // runs.
        addQueue(HttpManager.getInstance().getApiService().checkPhone(phone), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().exit();
            }

            @Override
            public void onFailed(int code, String message) {
                // A 404 is read as an answer rather than an error. For example, code 404 calls
                // notExit(), while code 500 shows the fixed tip instead.
                if(code == 404){
                    getView().notExit();
                }else{
                    getView().showTips("获取验证码失败");
                }

            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
