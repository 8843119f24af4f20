/*
 * Sends the start and submit requests for a Paiwei room and reports each outcome to the
 * PaiweiBattleView. Both calls expect a PaiweiPreResp. start reports through startSuccess or
 * startFail, and submit through submitSuccess or submitFail, passing the server's message on
 * failure. In both, no network calls showNetError, an exception calls showServerError with 0, and
 * token expiry only writes a log line.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.PaiweiPreResp;
import com.beltavex.archeryplus.http.request.PaiweiStartRequest;
import com.beltavex.archeryplus.http.request.PaiweiSubmitRequest;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.PaiweiBattleView;

import java.util.ArrayList;

public class PaiWeiBattleImpl extends BasePresenterImpl<PaiweiBattleView> {
    public PaiWeiBattleImpl(PaiweiBattleView baseView) {
        super(baseView);
    }

    /**
     * Only the room id is sent, and the reply reaches startSuccess unchanged.
     */
    public void start(String roomId) {
        addQueue(HttpManager.getInstance().getApiService().paiweStart(getToken(),
                new PaiweiStartRequest(roomId)), new OnNetResponseListener<PaiweiPreResp>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(PaiweiPreResp paiweiPreResp) {
                getView().startSuccess(paiweiPreResp);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().startFail(msg);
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

    /**
     * The four arguments go into one PaiweiSubmitRequest in parameter order. On failure only the
     * message, not the code, reaches submitFail, so the view cannot branch on the server code.
     */
    public void submit(String roomId, String targetId, ArrayList<String> resultsId, String content) {
        addQueue(HttpManager.getInstance().getApiService().paiweSubmit(getToken(), new PaiweiSubmitRequest
                (roomId, targetId, resultsId, content)), new OnNetResponseListener<PaiweiPreResp>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(PaiweiPreResp paiweiPreResp) {
                getView().submitSuccess(paiweiPreResp);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().submitFail(msg);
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
