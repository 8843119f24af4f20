/*
 * Loads a page of the rating leaderboard using the caller's filter, sort and paging values, and
 * passes the result to a RatingRankLoadView. getRateRank is the one request. Success hands over
 * the RatingRankEntity. Every other outcome, including a token callback, ends in a server-error or
 * network-error display.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.RatingRankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RatingRankPresent;
import com.beltavex.archeryplus.view.RatingRankLoadView;

public class RatingRankPresentImpl extends BasePresenterImpl<RatingRankLoadView> implements RatingRankPresent {

    public RatingRankPresentImpl(RatingRankLoadView baseView) {
        super(baseView);
    }
    @Override
    public void getRateRank(String rank, String address, int rankType, int sortType, int pageSize, int page) {

        // The argument order differs from the method signature: the API receives token, rank,
        // sortType, pageSize, rankType and then page. Any reordering on either side must keep this
        // mapping.
        addQueue(HttpManager.getInstance().getApiService().getRatingRank(getToken(), rank, sortType, pageSize, rankType, page), new OnNetResponseListener<RatingRankEntity>() {
            @Override
            public void Success(RatingRankEntity data) {
                getView().getRatingRankSuccess(data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                getView().getRatingRankError(code, errStr);
                // The view gets the real code through getRatingRankError, but showServerError
                // receives 0 here instead of the failure code.
                getView().showServerError(0);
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
                // The token callback also shows the server error, so a token problem looks the
                // same to the user as a server failure.
                getView().showServerError(0);
            }
        });
    }

}
