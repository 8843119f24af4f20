/*
 * Turns the user's check-in reminder on or off on the server. Both requests carry the token from
 * getToken() and go through the inherited addQueue. On success they call remindSuccess or
 * unRemindSuccess on the view. Failures and token callbacks only log, and an exception message is
 * shown as a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.CheckRemindRequest;
import com.beltavex.archeryplus.presenter.CheckRemindPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.CheckRemindView;

import okhttp3.ResponseBody;

public class CheckRemindPresenterImpl extends BasePresenterImpl implements CheckRemindPresenter {
    public CheckRemindPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public CheckRemindView getView() {
        return (CheckRemindView) baseView;
    }

    @Override
    public void remind(final int hour, final int minute) {
        // The request object is created and sent without any setter being called on it here.
        CheckRemindRequest data = new CheckRemindRequest();
        addQueue(HttpManager.getInstance().getApiService().checkRemind(getToken(),data), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {

                // The hour and minute given to the view are this call's own arguments, kept in the
                // callback because they are final.
                getView().remindSuccess(hour,minute);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "提醒" + code);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("提醒token");
            }
        });
    }

    @Override
    public void unRemind() {
        // No body is sent: the token alone is the request.
        addQueue(HttpManager.getInstance().getApiService().unRemind(getToken()), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {

                // This is the only callback that updates the view about the reminder state; a
                // failure leaves the screen as it was.
                getView().unRemindSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "解除提醒" + code);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("解除提醒token");
            }
        });
    }
}
