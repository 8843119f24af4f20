/*
 * Requests the live score of one room and reports it to a LiveScoreLoadView. The request goes
 * through addQueue with the current token; failures and exceptions both end in getScoreError with
 * the message, so the view handles them the same way, and a token callback tells the view through
 * noLogin.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.LiveScorePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveScoreLoadView;

public class LiveScorePresenterImpl extends BasePresenterImpl implements LiveScorePresenter {
    public LiveScorePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getLiveScore(String roomId) {

        addQueue(HttpManager.getInstance().getApiService().getLiveScore(getToken(),roomId), new OnResponseListener<LiveScoreEntity>() {
            @Override
            public void Success(LiveScoreEntity liveScoreEntity) {
                getView().getScoreSuccess(liveScoreEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getScoreError(msg);
                Loger.e("对战比分"+msg+code);
            }

            @Override
            public void onException(String msg) {
                getView().getScoreError(msg);
                Loger.e("对战比分"+msg);
            }

            @Override
            public void onToken() {
                // Unlike the other outcomes this one carries no message; the view is told only
                // that the user is not logged in.
                getView().noLogin();
                Loger.e("对战比分token");

            }
        });

    }

    @Override
    public LiveScoreLoadView getView() {
        return (LiveScoreLoadView) baseView;
    }
}
