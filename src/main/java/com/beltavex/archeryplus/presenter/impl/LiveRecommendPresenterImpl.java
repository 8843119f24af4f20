/*
 * Loads recommended battles into a LiveRecommendLoadView; the reply uses the same
 * LiveHistoryEntity type as the live history request. The request sends no token. No network calls
 * showNetError, an exception passes 0 to showServerError, and nothing reaches the view on a token
 * error.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LiveRecommendPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveRecommendLoadView;

/**
 * 直播推荐
 */

public class LiveRecommendPresenterImpl extends BasePresenterImpl implements LiveRecommendPresenter {
    public LiveRecommendPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * The view is cast from the base field, so the constructor must get a LiveRecommendLoadView.
     */
    @Override
    public LiveRecommendLoadView getView() {
        return (LiveRecommendLoadView) baseView;
    }


    @Override
    public void getLiveRecommend() {
        addQueue(HttpManager.getInstance().getApiService().getRecommendBattle(), new OnNetResponseListener<LiveHistoryEntity>() {
            @Override
            public void Success(LiveHistoryEntity liveListEntity) {
                getView().getLiveRecommendSuccess(liveListEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed reply is reported twice, through getLiveRecommendError and then
                // showServerError, both with the same code.
                getView().getLiveRecommendError(code);
                getView().showServerError(code);
            }


            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }
        });
    }
}
