/*
 * Requests bounty ranking pages from the API service and routes each result to the BountyRankView.
 * Every method builds a call with the token from getToken() and hands it, together with a
 * listener, to addQueue. The listener later reports back on the view. Success carries the
 * requested pageStart along with the entity, and a server failure passes its error code to
 * showServerError. An exception passes 0 to that same method, and a lost network calls
 * showNetError. The three request methods differ only in the API overload they use, the literal
 * flag they send and which success callback they pick.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BountyRankPresent;
import com.beltavex.archeryplus.view.BountyRankView;

public class BountyRankPresentImpl extends BasePresenterImpl<BountyRankView> implements BountyRankPresent {


    public BountyRankPresentImpl(BountyRankView view) {
        super(view);
    }


    /**
     * Sends a literal 0 as the last argument. The season value both goes to the server and selects
     * the callback: season 0 lands in getBountyRankSuccess, and any other value, such as 3, lands
     * in getSeasonRankSuccess.
     */
    @Override
    public void getBountyRank(String type, int season, int pageStart, int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getBountyRank(getToken(), type,
                season, pageStart, pageSize, 0), new OnNetResponseListener<BountyRankEntity>() {
            @Override
            public void Success(BountyRankEntity bountyRankEntity) {
                if (season == 0) {
                    getView().getBountyRankSuccess(pageStart, bountyRankEntity);
                } else {
                    getView().getSeasonRankSuccess(pageStart, bountyRankEntity);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().showServerError(errorCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            // Exceptions carry no error code, so 0 is handed to showServerError in its place.
            @Override
            public void onException(String exception) {
                getView().showServerError(0);
            }
        });
    }

    /**
     * Uses the same endpoint as the season query but sends a literal 1 as the last argument. The
     * result always goes to getBountyRankSuccess, whatever the season is.
     */
    @Override
    public void getBountyRankVideo(String type, int season, int pageStart, int pageSize, int i) {
        addQueue(HttpManager.getInstance().getApiService().getBountyRank(getToken(), type,
                season, pageStart, pageSize, 1), new OnNetResponseListener<BountyRankEntity>() {
            @Override
            public void Success(BountyRankEntity bountyRankEntity) {

                getView().getBountyRankSuccess(pageStart, bountyRankEntity);

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().showServerError(errorCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {
                getView().showServerError(0);
            }
        });
    }

    /**
     * Calls a different getBountyRank overload on the API service, sending isStar before the
     * paging values and a literal 0 ahead of type. Success goes to getBountyRankSuccess, tagged
     * with pageStart.
     */
    @Override
    public void getBountyRank(int isStar, int pageStart, int pageSize, int type) {
        addQueue(HttpManager.getInstance().getApiService().getBountyRank(getToken(), isStar,
                pageStart, pageSize, 0, type), new OnNetResponseListener<BountyRankEntity>() {
            @Override
            public void Success(BountyRankEntity bountyRankEntity) {

                getView().getBountyRankSuccess(pageStart, bountyRankEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().showServerError(errorCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {
                getView().showServerError(0);
            }
        });
    }
}
