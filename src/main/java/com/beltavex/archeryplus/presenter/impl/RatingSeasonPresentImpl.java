/*
 * Fetches the rating season data for the current token and passes it to a RatingSeasonLoadView.
 * getRatingSeason sends one request. On success the entity goes to getRatingSeasonSuccess. On
 * failure the server status code is shown, when offline the network error is shown, and on an
 * exception a server error with code 0 is shown. The token callback does nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.rate.RatingSeasonEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RatingSeasonPresent;
import com.beltavex.archeryplus.view.RatingSeasonLoadView;

public class RatingSeasonPresentImpl extends BasePresenterImpl<RatingSeasonLoadView> implements RatingSeasonPresent {
    public RatingSeasonPresentImpl(RatingSeasonLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getRatingSeason() {
        addQueue(HttpManager.getInstance().getApiService().getRatingSeason(getToken()), new OnNetResponseListener<RatingSeasonEntity>() {
            @Override
            public void Success(RatingSeasonEntity data) {
                getView().getRatingSeasonSuccess(data);
            }

            @Override
            public void onFailed(int code, String errStr) {
                // Only the code reaches the view; errStr is dropped.
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
