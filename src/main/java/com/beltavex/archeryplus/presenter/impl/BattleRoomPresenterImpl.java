/*
 * Loads a battle room by id and starts a battle for a list of ids, each as one request queued
 * through the inherited addQueue with the token from getToken. Results go to the BattleRoomView
 * from getView. On success the parsed entity or response goes to a view callback, and a missing
 * network shows the network error. A server failure reports its code to both getBattleRoomError
 * and showServerError. Both requests share the same failure handling, so the error path does not
 * tell the view which request failed.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battleroom.BattleLiveRoomEntity;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.CheckBattleRoomRequest;
import com.beltavex.archeryplus.presenter.BattleRoomPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleRoomView;

import java.util.ArrayList;

public class BattleRoomPresenterImpl extends BasePresenterImpl<BattleRoomView> implements BattleRoomPresenter{
    public BattleRoomPresenterImpl(BattleRoomView baseView) {
        super(baseView);
    }

    @Override
    public void getBattleRoom(String id) {
        addQueue(HttpManager.getInstance().getApiService().getBattleRoom(getToken(),id), new OnNetResponseListener<BattleLiveRoomEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(BattleLiveRoomEntity battleLiveRoomEntity) {
                getView().getBattleRoomSuccess(battleLiveRoomEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getBattleRoomError(code);
                getView().showServerError(code);
                Loger.e(msg+"获取房间"+code);
            }

            @Override
            public void onException(String desc) {
                // An exception carries no server code, so 0 is passed in its place to
                // showServerError.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                // A token problem is only logged, and no view method is called for it.
                Loger.e("获取房间token");
            }
        });
    }

    @Override
    public void startBattle(ArrayList<Integer> id) {
        // The id list is wrapped in a CheckBattleRoomRequest body; the response goes to
        // getStartBattleRoomSuccess, while failures use the same getBattleRoomError callback as
        // getBattleRoom.
        addQueue(HttpManager.getInstance().getApiService().checkMobileTrack(getToken(), new CheckBattleRoomRequest(id)), new OnNetResponseListener<CheckBattleRoomResp>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void Success(CheckBattleRoomResp resp) {
                getView().getStartBattleRoomSuccess(resp);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getBattleRoomError(code);
                getView().showServerError(code);
                Loger.e(msg+"获取房间"+code);
            }

            @Override
            public void onException(String desc) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                Loger.e("获取房间token");
            }
        });
    }
}
