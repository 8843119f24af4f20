/*
 * Loads the arena home data for an ArenaHomeView. Success delivers the ArenaHomeEntity and a
 * server failure passes its code to getArenaHomeError. An exception shows a fixed server-error tip
 * and then calls getArenaHomeError with 0. A lost network shows only a fixed network tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaHomeEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaHomePresent;
import com.beltavex.archeryplus.view.ArenaHomeView;

import retrofit2.Call;

public class ArenaHomePresentImpl extends BasePresenterImpl<ArenaHomeView> implements ArenaHomePresent {

    public ArenaHomePresentImpl(ArenaHomeView baseView) {
        super(baseView);
    }

    @Override
    public void getArenaHome() {
        Call<ArenaHomeEntity> call = HttpManager.getInstance().getApiService().getArenaHome(getToken());
        addQueue(call, new OnNetResponseListener<ArenaHomeEntity>() {
            @Override
            public void Success(ArenaHomeEntity result) {
              getView().getArenaHomeSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
               getView().getArenaHomeError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
               // The exception message is ignored here, so the user sees the same fixed text as
               // for a server error, and the error code is 0 because onException supplies none.
               getView().showTips("服务器异常，请重试!");
                getView().getArenaHomeError(0);
            }

            @Override
            public void onNoNetwork() {
              getView().showTips("网络异常，请检查网络!");
            }
        });

    }
}
