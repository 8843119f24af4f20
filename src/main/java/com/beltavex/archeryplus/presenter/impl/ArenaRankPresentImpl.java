/*
 * Loads one page of the arena ranking for an ArenaRankView. getArenaRank sends the token with
 * pagestart and pageSize, and on success hands pagestart back with the ArenaRankEntity. Server
 * failures pass their code to showServerError, exceptions pass 0 to the same method, and a lost
 * network calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaRankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaRankPresent;
import com.beltavex.archeryplus.view.ArenaRankView;

import retrofit2.Call;

public class ArenaRankPresentImpl extends BasePresenterImpl<ArenaRankView> implements ArenaRankPresent {

    public ArenaRankPresentImpl(ArenaRankView baseView) {
        super(baseView);
    }

    @Override
    public void getArenaRank(int pagestart, int pageSize) {
        Call<ArenaRankEntity> call = HttpManager.getInstance().getApiService().getArenaRank(getToken(),pagestart,pageSize);
        addQueue(call, new OnNetResponseListener<ArenaRankEntity>() {
            @Override
            public void Success(ArenaRankEntity result) {
                getView().getArenaRankSuccess(pagestart,result);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
                // The exception message is dropped, and only the 0 code reaches the view.
                getView().showServerError(0);
            }

            @Override
            public void onNoNetwork() {
              getView().showNetError();
            }
        });
    }
}
