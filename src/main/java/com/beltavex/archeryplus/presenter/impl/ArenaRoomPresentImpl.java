/*
 * Drives four arena room actions for an ArenaRoomView: creating a room, publishing it, challenging
 * it and submitting a score. Each public method builds its request body, makes the matching API
 * call with the current token and passes that call to send, which attaches one shared listener.
 * Every action therefore reports through the same doSuccess and doError callbacks. The view
 * receives an ArenaRoomEntity or an error code without being told which action produced it.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.CreateArenaRoomRequest;
import com.beltavex.archeryplus.http.request.PublishArenaRoomRequest;
import com.beltavex.archeryplus.http.request.RoomIdRequest;
import com.beltavex.archeryplus.presenter.ArenaRoomPresent;
import com.beltavex.archeryplus.view.ArenaRoomView;

import java.util.ArrayList;

import retrofit2.Call;

public class ArenaRoomPresentImpl extends BasePresenterImpl<ArenaRoomView> implements ArenaRoomPresent {

    public ArenaRoomPresentImpl(ArenaRoomView baseView) {
        super(baseView);
    }

    @Override
    public void createArenaRoom(String name, String address, String code) {
        CreateArenaRoomRequest createArenaRoomRequest = new CreateArenaRoomRequest(name,address,code);
        Call<ArenaRoomEntity> call = HttpManager.getInstance().getApiService().createArenaRoom(getToken(),createArenaRoomRequest);
        send(call);

    }

    @Override
    public void publishArenaRoom(int roomId, String date, ArrayList<String> distances, ArrayList<ArrayList<String>> footers, String desc) {
        PublishArenaRoomRequest publishArenaRoomRequest = new PublishArenaRoomRequest(roomId,date,distances,footers,desc);
        Call<ArenaRoomEntity> call = HttpManager.getInstance().getApiService().publishArenaRoom(getToken(),publishArenaRoomRequest);
        send(call);
    }

    @Override
    public void challengeArenaRoom(int roomId) {
       // Challenging needs only the room id, which is wrapped in a RoomIdRequest.
       Call<ArenaRoomEntity> call = HttpManager.getInstance().getApiService().challengeArena(getToken(),new RoomIdRequest(roomId));
       send(call);
    }

    @Override
    public void submmitArenaScore(int roomId, String date, ArrayList<String> distances, ArrayList<ArrayList<String>> footers, String desc) {
        // Score submission builds the same PublishArenaRoomRequest from the same arguments as
        // publishArenaRoom and differs only in the endpoint it calls.
        PublishArenaRoomRequest publishArenaRoomRequest = new PublishArenaRoomRequest(roomId,date,distances,footers,desc);
        Call<ArenaRoomEntity> call = HttpManager.getInstance().getApiService().submmitArenaScore(getToken(),publishArenaRoomRequest);
        send(call);
    }

    /**
     * Attaches the shared listener. Success goes to doSuccess, and a server failure calls doError
     * and then shows a fixed server-error tip. An exception shows its own message and a lost
     * network shows a fixed network tip, and neither of these two paths calls doError.
     */
    private void send(Call<ArenaRoomEntity> call){
        addQueue(call, new OnNetResponseListener<ArenaRoomEntity>() {
            @Override
            public void Success(ArenaRoomEntity result) {
                getView().doSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().doError(code);
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onNoNetwork() {
              getView().showTips("网络异常，请检查网络!");
            }
        });
    }
}
