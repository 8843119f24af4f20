/*
 * Sends a confirmation for a list of ack ids to the server and reports the outcome to an AckView.
 * confirmAck builds a MessageRequest carrying the current user id and the given ids, then hands
 * the API call, made with the current token, to addQueue together with a listener. That listener
 * drives the view: success calls confirmSuccess, a server failure passes its code to confirmError,
 * and an exception passes 0 to confirmError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.MessageRequest;
import com.beltavex.archeryplus.presenter.AckPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.AckView;

import java.util.List;

import okhttp3.ResponseBody;

public class AckPresenterImpl extends BasePresenterImpl<AckView> implements AckPresenter {

    public AckPresenterImpl(AckView baseView) {
        super(baseView);
    }

    @Override
    public void confirmAck(List<String> ackIds) {
        MessageRequest messageRequest = new MessageRequest();
        messageRequest.setUserId(AckPresenterImpl.this.getUserId());
        messageRequest.setAckIds(ackIds);

        addQueue(HttpManager.getInstance().getApiService().confirmAck(getToken(), messageRequest), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
             getView().confirmSuccess();
                Loger.e("confirm ack success");
            }

            @Override
            public void onFailed(int code, String msg) {
            getView().confirmError(code);
                Loger.e("confirm ack onFailed");
            }

            @Override
            public void onToken() {
            }

            @Override
            public void onException(String msg) {
                Loger.e("confirm ack onException"+msg);
                // onException receives only a message and no status code, so confirmError gets 0
                // on this path.
                getView().confirmError(0);


            }
        });
    }

    @Override
    public AckView getView() {
        return baseView;
    }
}
