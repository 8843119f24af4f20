/*
 * Loads the users of a room through either the room-user or the battle-user endpoint and hands the
 * result to a RoomUserView. Both methods reject a null or empty room id before building anything.
 * Each builds a Retrofit call keyed only by that id and queues it through addQueue from
 * BasePresenterImpl. Both paths deliver to the same getUserSuccess callback, so the callback does
 * not say which endpoint answered. Errors, exceptions and token callbacks are only logged and
 * never reach the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.beltavex.archeryplus.entity.watch.RoomUserEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.RoomUserPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.RoomUserView;

import retrofit2.Call;

public class RoomUserPresenterImpl extends BasePresenterImpl implements RoomUserPresenter {

    public RoomUserPresenterImpl(BaseLoadView baseLoadView) {
        super(baseLoadView);
    }

    @Override
    public RoomUserView getView() {
        // The constructor accepts any BaseLoadView, so this cast assumes it was given a
        // RoomUserView.
        return (RoomUserView) baseView;
    }

    @Override
    public void getRoomUser(String roomId) {

        // TextUtils.isEmpty is true for both null and an empty string, so neither sends a request
        // or calls the view.
        if (TextUtils.isEmpty(roomId)) {
            Loger.e( "获取房间用户 roomId空");
            return;
        }
        Call<RoomUserEntity> call = HttpManager.getInstance().getApiService().getRoomUser(roomId);
        addQueue(call, new OnResponseListener<RoomUserEntity>() {
            @Override
            public void onException(String message) {
                Loger.e( " roomuser " + message);
            }

            @Override
            public void onToken() {
                Loger.e( " roomuser token ");
            }

            @Override
            public void Success(RoomUserEntity response) {
                getView().getUserSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e( code + " roomuser " + message);
            }
        });

    }

    @Override
    public void getBattleUser(String roomId) {

        if (TextUtils.isEmpty(roomId)) {
            Loger.e( "获取房间用户 roomId空");
            return;
        }
        // The flow matches getRoomUser; only the API method differs, and the failure log uses a
        // different label.
        Call<RoomUserEntity> call = HttpManager.getInstance().getApiService().getBattleUser(roomId);
        addQueue(call, new OnResponseListener<RoomUserEntity>() {
            @Override
            public void onException(String message) {
                Loger.e( " roomuser " + message);
            }

            @Override
            public void onToken() {
                Loger.e( " roomuser token ");
            }

            @Override
            public void Success(RoomUserEntity response) {
                getView().getUserSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e( code + " battleuser " + message);
            }
        });

    }
}
