/*
 * Abandons an arena room on the server for an ArenaDiscardView. The numeric room id is wrapped in
 * a RoomIdRequest body and sent with the current token through addQueue. Success calls
 * discardSuccess, and a server failure passes its code to discardError and then shows a fixed
 * retry tip. No network and exceptions show tips only, and token callbacks are empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.RoomIdRequest;
import com.beltavex.archeryplus.presenter.DiscardArenaRoomPresent;
import com.beltavex.archeryplus.view.ArenaDiscardView;

import okhttp3.ResponseBody;

public class DiscardArenaRoomPresentImpl extends BasePresenterImpl<ArenaDiscardView> implements DiscardArenaRoomPresent {
    public DiscardArenaRoomPresentImpl(ArenaDiscardView baseView) {
        super(baseView);
    }

    @Override
    public void discardArenaRoom(int roomId) {
        addQueue(HttpManager.getInstance().getApiService().discardArenaRoom(getToken(),new RoomIdRequest(roomId)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().discardSuccess();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onFailed(int code, String desc) {
                getView().discardError(code);
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onToken() {

            }
        });

    }
}
