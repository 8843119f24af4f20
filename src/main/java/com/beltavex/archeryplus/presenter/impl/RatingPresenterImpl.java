/*
 * Requests the initial rating data for the current token and hands it to a RatingView. ratingInit
 * sends one request. On success the RateBean goes to getRatingSuccess. A failure, a missing
 * network and an exception are each reported to the view in a different way.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RatingPresenter;
import com.beltavex.archeryplus.view.RatingView;

public class RatingPresenterImpl extends BasePresenterImpl<RatingView> implements RatingPresenter {
    public RatingPresenterImpl(RatingView baseView) {
        super(baseView);
    }

    @Override
    public void ratingInit() {
        // The request takes only the presenter's token and has no paging.
        addQueue(HttpManager.getInstance().getApiService().RateInit(getToken()), new OnNetResponseListener<RateBean>() {
            @Override
            public void Success(RateBean data) {
                getView().getRatingSuccess(data);
            }

            @Override
            public void onFailed(int code, String errStr) {
                // Unlike the offline and exception branches, this one passes the code and error
                // text to the view instead of showing a tip.
                getView().getRatingError(code, errStr);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
            }

            @Override
            public void onException(String message) {
                // The exception message is shown to the user as it is.
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });

    }

}
