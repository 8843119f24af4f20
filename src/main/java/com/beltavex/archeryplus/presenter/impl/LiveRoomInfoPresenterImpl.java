/*
 * Fetches a live room's details by room id and hands the result to a LiveRoomInfoLoadView. One
 * request carrying the token is passed to addQueue with a listener whose callbacks each map one
 * outcome onto the view: success passes on the battle lives, failures and exceptions show tips,
 * and a token callback only logs.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.LiveBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.LiveRoomInfoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveRoomInfoLoadView;

public class LiveRoomInfoPresenterImpl extends BasePresenterImpl implements LiveRoomInfoPresenter {
    public LiveRoomInfoPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getLiveRoomInfo(String roomId) {

        addQueue(HttpManager.getInstance().getApiService().getRoomInfo(getToken(),roomId), new OnResponseListener<LiveBean>() {
            @Override
            public void Success(LiveBean liveRoomInfo) {

                // Only the battle-live list from the returned LiveBean reaches the view; the rest
                // of the bean is not passed on.
                getView().getLiveRoomSuccess(liveRoomInfo.getBattleLives());
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg+code);
                getView().showTips("无法加入房间");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {
                Loger.e("token");

            }
        });
    }

    @Override
    public LiveRoomInfoLoadView getView() {
        return (LiveRoomInfoLoadView) baseView;
    }
}
