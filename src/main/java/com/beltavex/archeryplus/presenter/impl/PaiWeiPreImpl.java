/*
 * Requests the starting state of a Paiwei room for a room id and mId and passes the PaiweiPreResp
 * to initSuccess. On failure the server message goes to initFail and the code only reaches the
 * log. An exception calls showServerError with 0, no network calls showNetError, and token expiry
 * is only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.PaiweiPreResp;
import com.beltavex.archeryplus.http.request.PaiweiPreRequest;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.PaiweiPreView;

public class PaiWeiPreImpl extends BasePresenterImpl<PaiweiPreView> {

    public PaiWeiPreImpl(PaiweiPreView baseView) {
        super(baseView);
    }

    /**
     * Both ids are sent as given in a single PaiweiPreRequest.
     */
    public void init(String roomId, String mId) {
        addQueue(HttpManager.getInstance().getApiService().paiwePreInit(getToken(), new PaiweiPreRequest(roomId, mId)), new OnNetResponseListener<PaiweiPreResp>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(PaiweiPreResp paiweiPreResp) {
                getView().initSuccess(paiweiPreResp);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The view is told first and the log line follows, so initFail receives the
                // message but never the code.
                getView().initFail(msg);
                Loger.e(msg + "获取房间" + code);
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                Loger.e("获取房间token");
            }
        });
    }
}
