/*
 * Loads one page of the rating medal ranking for a search keyword and sends the outcome to the
 * bound RatingMedalRankLoadView. getRatingMedalRank is the only entry point. It passes the keyword
 * and page to the API service with no token argument. The listener hands success to
 * getRatingMedalSuccess and turns every kind of failure into a fixed tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.rate.RatingAchivementEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RatingMedalRankPresent;
import com.beltavex.archeryplus.view.RatingMedalRankLoadView;

public class RatingMedalRankPresentImpl extends BasePresenterImpl<RatingMedalRankLoadView> implements RatingMedalRankPresent {
    public RatingMedalRankPresentImpl(RatingMedalRankLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getRatingMedalRank(String keyword, int page) {
        // The keyword and page go through unchanged, and the request carries no token from
        // getToken().
        addQueue(HttpManager.getInstance().getApiService().getRatingMedal(keyword, page), new OnNetResponseListener<RatingAchivementEntity>() {
            @Override
            public void Success(RatingAchivementEntity data) {
                getView().getRatingMedalSuccess(data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                // A failed response and an exception both show the same server-error tip, so the
                // code, errStr and message are dropped. The token callback does nothing.
                getView().showTips("服务器异常，请重试!");
            }
            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }
            @Override
            public void onException(String message) {
                getView().showTips("服务器异常，请重试!");
            }
            @Override
            public void onToken() {

            }
        });
    }
}
