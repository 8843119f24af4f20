/*
 * Loads one page of bounty records using the token from getToken() and forwards the outcome to
 * BountyRecordView. Unlike the rank presenter, the success callback does not receive pageStart, so
 * the view must keep track of paging itself. Server failures report their code to showServerError,
 * exceptions report 0 there, and a lost network calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.bounty.BountyRecordEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BountyRecordPresent;
import com.beltavex.archeryplus.view.BountyRecordView;

public class BountyRecordPresentImpl extends BasePresenterImpl<BountyRecordView> implements BountyRecordPresent {


    public BountyRecordPresentImpl(BountyRecordView view) {
        super(view);
    }

    /**
     * pageStart and pageSize go into the request unchanged. The call is queued through addQueue,
     * and its result arrives later through the listener.
     */
    @Override
    public void getBountyRecord(int pageStart, int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getBountyRecord(getToken(), pageStart, pageSize), new OnNetResponseListener<BountyRecordEntity>() {
            @Override
            public void Success(BountyRecordEntity myBountyEntity) {
                getView().getBountyRecordSuccess(myBountyEntity);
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
