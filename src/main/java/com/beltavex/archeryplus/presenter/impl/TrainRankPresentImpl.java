/*
 * Loads one page of the training ranking for the signed-in user and hands it to TrainRankLoadView
 * together with the page start it asked for. The request goes through addQueue with an
 * OnNetResponseListener, which adds an onNoNetwork case. Server failures, exceptions and missing
 * network each map to an error method on the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.TrainRankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TrainRankPresent;
import com.beltavex.archeryplus.view.TrainRankLoadView;

public class TrainRankPresentImpl extends BasePresenterImpl<TrainRankLoadView> implements TrainRankPresent {

    public TrainRankPresentImpl(TrainRankLoadView rootView) {
        super(rootView);
    }

    @Override
    public void getTrainRank(String filter, int orderBy, final int pageStart, int pageSize) {
        // Besides the paging and sort arguments, the request carries both the token and
        // getUserId().
        addQueue(HttpManager.getInstance().getApiService().getTrainRank(getToken(), filter, orderBy, pageStart, pageSize, getUserId()), new OnNetResponseListener<TrainRankEntity>() {

            @Override
            public void Success(TrainRankEntity response) {
                // pageStart is final so the listener can pass back the same offset that was
                // requested, next to the entity.
                getView().getTrainRankSuccess(pageStart, response);
            }

            @Override
            public void onFailed(int status, String message) {
                getView().showServerError(status);
            }

            @Override
            public void onException(String message) {
                // An exception has no HTTP status, so 0 is passed to the server-error display.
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
