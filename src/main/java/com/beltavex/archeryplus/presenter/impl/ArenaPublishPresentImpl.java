/*
 * Loads one page of the user's published arena records for an ArenaPublishView. The request
 * carries the token, pageStart and pageSize, and success returns pageStart with the result so the
 * view can place the page. Server failures and exceptions go to showServerError, the latter with 0
 * as the code, and a lost network goes to showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaPublishEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaPublishPresent;
import com.beltavex.archeryplus.view.ArenaPublishView;

import retrofit2.Call;

public class ArenaPublishPresentImpl extends BasePresenterImpl<ArenaPublishView> implements ArenaPublishPresent {

    public ArenaPublishPresentImpl(ArenaPublishView baseView) {
        super(baseView);
    }

    @Override
    public void getArenaPublish(int pageStart, int pageSize) {
        Call<ArenaPublishEntity> call = HttpManager.getInstance().getApiService().getArenaPublishRecord(getToken(),pageStart,pageSize);
        addQueue(call, new OnNetResponseListener<ArenaPublishEntity>() {
            @Override
            public void Success(ArenaPublishEntity result) {
               // pageStart is the captured argument of this call, not a value read from the
               // response.
               getView().getPublishRecordSuccess(pageStart,result);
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
                getView().showServerError(0);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }
        });

    }
}
