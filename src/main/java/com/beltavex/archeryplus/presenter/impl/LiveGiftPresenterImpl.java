/*
 * Fetches one page of gifts for a live session, filtered by a keyword, and hands the result to a
 * LiveGiftLoadView. The request carries the token, live id, keyword and page number in that order.
 * No network calls showNetError, and a failed reply passes its code to showServerError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gift.LiveGiftEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LiveGiftPresenter;
import com.beltavex.archeryplus.view.LiveGiftLoadView;

public class LiveGiftPresenterImpl extends BasePresenterImpl<LiveGiftLoadView> implements LiveGiftPresenter {


    public LiveGiftPresenterImpl(LiveGiftLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getLiveGift(String liveId,String keyWord, int pageNumber) {
        // The presenter keeps no page state, so the caller picks pageNumber on each call, and the
        // entity for that page goes straight to getLiveGiftSuccess.
        addQueue(HttpManager.getInstance().getApiService().getLiveGiftList(getToken(),liveId,keyWord,pageNumber), new OnNetResponseListener<LiveGiftEntity>() {
            @Override
            public void Success(LiveGiftEntity liveGiftEntity) {
                getView().getLiveGiftSuccess(liveGiftEntity);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {

            }
        });
    }
}
