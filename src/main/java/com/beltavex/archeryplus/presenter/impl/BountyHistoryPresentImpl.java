/*
 * Fetches the user's bounty history with the current token and passes it to the BountyHistoryView.
 * One request is queued through addQueue, and success calls getBountyHistorySuccess. A server
 * failure calls showServerError with its code, an exception calls it with 0, and a missing network
 * calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.bounty.BountyHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BountyHistoryPresent;
import com.beltavex.archeryplus.view.BountyHistoryView;

public class BountyHistoryPresentImpl extends BasePresenterImpl<BountyHistoryView> implements BountyHistoryPresent{
    public BountyHistoryPresentImpl(BountyHistoryView baseView) {
        super(baseView);
    }

    @Override
    public void getBountyHistory() {
        addQueue(HttpManager.getInstance().getApiService().getBountyHistory(getToken()), new OnNetResponseListener<BountyHistoryEntity>() {
            @Override
            public void Success(BountyHistoryEntity bountyHistoryEntity) {
                getView().getBountyHistorySuccess(bountyHistoryEntity);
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
            public void onException(String desc) {
                getView().showServerError(0);
            }

            // Token errors are ignored, so no view method runs for them.
            @Override
            public void onToken() {

            }
        });

    }
}
