/*
 * Loads the live-stream history and passes it to a LiveHistoryLoadView. The request sends no token
 * and uses OnResponseListener, which has no no-network callback. Failures and exceptions are only
 * logged, and the view is not told of them.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.LiveHistoryPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveHistoryLoadView;

/**
 * 直播历史
 */

public class LiveHistroyPresenterImpl extends BasePresenterImpl implements LiveHistoryPresenter {
    public LiveHistroyPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * The raw base view is narrowed with a cast, so the constructor must receive a
     * LiveHistoryLoadView, or the first callback that uses the view throws ClassCastException.
     */
    @Override
    public LiveHistoryLoadView getView() {
        return (LiveHistoryLoadView) baseView;
    }

    @Override
    public void getLiveHistory() {


        addQueue(HttpManager.getInstance()
                .getApiService()
                .getLiveHistory(), new OnResponseListener<LiveHistoryEntity>() {
            @Override
            public void Success(LiveHistoryEntity response) {
                    getView().getLiveHistorySuccess(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg+"直播历史"+code);
            }

            @Override
            public void onException(String msg) {
                Loger.e("直播历史"+msg);
            }

            @Override
            public void onToken() {
            }
        });

    }
}
