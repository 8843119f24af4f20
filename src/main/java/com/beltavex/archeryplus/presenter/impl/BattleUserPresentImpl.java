/*
 * Fetches the recent battle users for the current token and passes the result to the
 * BattleUserView. One request is queued through addQueue, and success goes to getFriendSuccess. A
 * server failure goes to getFriendError and showServerError with its code, a missing network to
 * showNetError, and an exception to showServerError with 0. A token failure triggers no view call.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.RecentBattleUserEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BattleUserPresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BattleUserView;

public class BattleUserPresentImpl extends BasePresenterImpl<BattleUserView> implements BattleUserPresent{
    public BattleUserPresentImpl(BattleUserView baseView) {
        super(baseView);
    }

    @Override
    public void getRecentBattleUser() {
        addQueue(HttpManager.getInstance().getApiService().getRecentBattleUser(getToken()), new OnNetResponseListener<RecentBattleUserEntity>() {
            @Override
            public void Success(RecentBattleUserEntity recentBattleUserEntity) {
                getView().getFriendSuccess(recentBattleUserEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getFriendError(code);
                Loger.e(code+msg);
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String desc) {
                getView().showServerError(0);
            }

            // Left empty, so an invalid token produces no view feedback from this presenter.
            @Override
            public void onToken() {

            }
        });
    }
}
