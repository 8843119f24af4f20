/*
 * Fetches a page of bounty videos and reports it to BountyVideoView, tagged with the requested
 * pageStart. A server failure is reported twice with the same code: first through
 * getBountyVideoError, then through showServerError. Exceptions report 0 to showServerError, and a
 * lost network calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.bounty.BountyVideoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BountyVideoPresent;
import com.beltavex.archeryplus.view.BountyVideoView;

public class BountyVideoPresentImpl extends BasePresenterImpl<BountyVideoView> implements BountyVideoPresent {


    public BountyVideoPresentImpl(BountyVideoView view) {
        super(view);
    }

    /**
     * No token is sent with this request. pageStart and pageSize go through unchanged, and the
     * success callback hands pageStart back with the entity.
     */
    @Override
    public void getBountyVideo(int pageStart, int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getBountyVideo(pageStart, pageSize), new OnNetResponseListener<BountyVideoEntity>() {
            @Override
            public void Success(BountyVideoEntity bountyVideoEntity) {
                getView().getBountyVideoSuccess(pageStart, bountyVideoEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().getBountyVideoError(errorCode);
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
