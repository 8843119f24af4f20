/*
 * Asks the server to start the game in a room and reports the outcome to the view. The room id
 * travels in a RoomIdRequest together with the token. Success calls startGameSuccess, a failure
 * hands its code to startGameError, and an exception is shown as a tip. Every path, the token case
 * included, writes a log line.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.RoomIdRequest;
import com.beltavex.archeryplus.presenter.StartGamePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.StartGameLoadView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class StartGamePresenterImpl extends BasePresenterImpl<StartGameLoadView> implements StartGamePresenter {

    public StartGamePresenterImpl(StartGameLoadView baseView) {
        super(baseView);
    }

    @Override
    public void startGame(int roomId) {
        RoomIdRequest request = new RoomIdRequest();
        request.setRoomId(roomId);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().startGame(getToken(), request);
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().startGameSuccess();
                Loger.e("开始比赛");
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().startGameError(code);
                Loger.e(code + "开始比赛" + msg);
            }

            @Override
            public void onException(String e) {
                getView().showTips(e);
                Loger.e("开始比赛" + e);
            }

            @Override
            public void onToken() {
                Loger.e("开始比赛 onToken");
            }
        });
    }

    /**
     * Narrows the view type so the callbacks can reach startGameSuccess and startGameError.
     */
    @Override
    public StartGameLoadView getView() {
        return baseView;
    }
}
