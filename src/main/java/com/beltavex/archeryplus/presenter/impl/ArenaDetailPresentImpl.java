/*
 * Fetches the detail of one arena room by id and passes it to an ArenaRoomDetailView. Success goes
 * to getArenaDetailSuccess. A server failure both reports its code through getArenaDetailError and
 * shows a fixed retry tip. Exceptions show their own message and a lost network shows a fixed
 * network tip, and neither of these calls getArenaDetailError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaRoomDetailEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaDetailPresent;
import com.beltavex.archeryplus.view.ArenaRoomDetailView;

import retrofit2.Call;

public class ArenaDetailPresentImpl extends BasePresenterImpl<ArenaRoomDetailView> implements ArenaDetailPresent {

    public ArenaDetailPresentImpl(ArenaRoomDetailView baseView) {
        super(baseView);
    }

    @Override
    public void getArenaRoomDetail(int roomId) {
        Call<ArenaRoomDetailEntity> call = HttpManager.getInstance().getApiService().getArenaRoomDetail(getToken(),roomId);
        addQueue(call, new OnNetResponseListener<ArenaRoomDetailEntity>() {
            @Override
            public void Success(ArenaRoomDetailEntity result) {
            getView().getArenaDetailSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // getArenaDetailError runs before the fixed server-error tip is shown.
                getView().getArenaDetailError(code);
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
