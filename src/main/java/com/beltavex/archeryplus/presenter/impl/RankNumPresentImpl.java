/*
 * Fetches the bounty rank count and passes the RankNumEntity to getRankNumSuccess. Server failures
 * go to showServerError with their code, lost connectivity goes to showNetError, and local
 * exceptions go to showServerError(0).
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.bounty.RankNumEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RankNumPresent;
import com.beltavex.archeryplus.view.RankNumView;

public class RankNumPresentImpl extends BasePresenterImpl<RankNumView> implements RankNumPresent {
    public RankNumPresentImpl(RankNumView baseView) {
        super(baseView);
    }

    @Override
    public void getRankNum() {
        // Unlike the other requests in this package, getBountyNum is called without a token
        // argument.
        addQueue(HttpManager.getInstance().getApiService().getBountyNum(),new OnNetResponseListener<RankNumEntity>() {
            @Override
            public void Success(RankNumEntity data) {
                getView().getRankNumSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String localMsg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
