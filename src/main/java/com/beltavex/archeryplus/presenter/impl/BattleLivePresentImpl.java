/*
 * Asks the server for a room to start a live battle and passes the result or the error code to a
 * BattleLiveView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.BattleLiveEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BattleLivePresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleLiveView;

public class BattleLivePresentImpl extends BasePresenterImpl<BattleLiveView> implements BattleLivePresent {
    public BattleLivePresentImpl(BattleLiveView baseView) {
        super(baseView);
    }

    @Override
    public void getStartRoom() {
        addQueue(HttpManager.getInstance().getApiService().getStartRoom(getToken()), new OnNetResponseListener<BattleLiveEntity>() {
            @Override
            public void Success(BattleLiveEntity obj) {
                getView().getStartRoomSuccess(obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The view gets both the start-specific error and the generic server error for the
                // same code, e.g. 500 reaches both methods.
                getView().getStartError(code);
                getView().showServerError(code);
                Loger.e(msg+"获取房间"+code);
            }

            @Override
            public void onToken() {
                // A 401 is only logged, and the view is not told.
                Loger.e("获取房间token");
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {

                // A transport failure has already reached onFailed with code 0, so
                // getStartError(0) ran before this call.
                getView().showServerError(0);
            }
        });
    }
}
