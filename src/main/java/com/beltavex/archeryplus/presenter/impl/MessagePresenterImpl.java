/*
 * Sends a notification with a title and content to one client through the API service from
 * ConnectManager, using the current token, and only logs the outcome. The class extends the raw
 * base presenter and narrows getView by casting the stored baseView, so the view given to the
 * constructor must be a MessageLoadView for getView to work. None of the request callbacks touch
 * the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.http.ConnectManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.NotificationRequest;
import com.beltavex.archeryplus.presenter.MessagePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.MessageLoadView;

import okhttp3.ResponseBody;

public class MessagePresenterImpl extends BasePresenterImpl implements MessagePresenter {
    public MessagePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public MessageLoadView getView() {
        return (MessageLoadView) baseView;
    }

    @Override
    public void getMessage(String title, String content, String client) {
        // The request object is filled from the three arguments, and client becomes the recipient
        // through setTo.
        NotificationRequest n = new NotificationRequest();
        n.setContent(content);
        n.setTitle(title);
        n.setTo(client);
        addQueue(ConnectManager.getInstance().getApiService().sendNotification(getToken(), n), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody data) {
                Loger.e("系统消息" + JSON.toJSONString(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + "系统消息" + msg);
            }

            @Override
            public void onException(String msg) {
                Loger.e("系统消息" + msg);
            }

            @Override
            public void onToken() {
                Loger.e("消息token");
            }
        });
    }
}
