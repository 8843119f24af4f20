/*
 * Fetches the battle list for the home screen and passes it to a BattleHomeView. Every failure
 * becomes showServerError with a code: the HTTP status, 401 for token problems, or 0 for transport
 * exceptions. A missing network shows the network error instead.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.BattleAllEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BattleHomePresenter;
import com.beltavex.archeryplus.view.BattleHomeView;

public class BattleHomePresenterImpl extends BasePresenterImpl<BattleHomeView> implements BattleHomePresenter{

    public BattleHomePresenterImpl(BattleHomeView baseView) {
        super(baseView);
    }

    @Override
    public void getBattle() {
        addQueue(HttpManager.getInstance().getApiService().getHomeBattleList(getToken()), new OnNetResponseListener<BattleAllEntity>() {
            @Override
            public void Success(BattleAllEntity obj) {
                getView().getBattleHomeSuccess(obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                // code is the HTTP status, or 0 for a transport failure.
                getView().showServerError(code);
            }

            // A 401 is reported to the view as a server error.
            @Override
            public void onToken() {
                getView().showServerError(401);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {

                // Transport failures reach onFailed with code 0 first, so this is the second
                // showServerError(0) call for them.
                getView().showServerError(0);
            }
        });


    }
}
