/*
 * Loads one page of the arena video list with the current token and passes the result or the error
 * to an ArenaVideoView. Server failures and exceptions both end in showServerError, and a lost
 * network goes to showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaVideoPresent;
import com.beltavex.archeryplus.view.ArenaVideoView;

public class ArenaVideoPresentImpl extends BasePresenterImpl<ArenaVideoView> implements ArenaVideoPresent {
    public ArenaVideoPresentImpl(ArenaVideoView baseView) {
        super(baseView);
    }

    @Override
    public void getArenaVideoList(final int pageStart,int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getArenaVideoList(getToken(),pageStart,pageSize)
                , new OnNetResponseListener<ArenaListEntity>() {
                    @Override
                    public void Success(ArenaListEntity data) {
                        // The requested pageStart goes back with the data, so the view knows which
                        // page this result fills.
                        getView().getArenaVideoSuccess(pageStart,data);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Both calls get the server code: first the list-specific error hook, then
                        // the general server-error display.
                        getView().getArenaVideoError(code);
                        getView().showServerError(code);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();

                    }

                    @Override
                    public void onException(String msg) {
                        // An exception carries no server code, so 0 is passed in its place and msg
                        // is dropped.
                        getView().showServerError(0);

                    }
                });
    }
}
