/*
 * Loads broadcast info with the token from getToken() and passes either the entity or the failure
 * code and message to the view. The class extends the raw BasePresenterImpl and accepts any
 * BaseLoadView, then narrows getView() with a cast to BroadcastInfoView. The object that
 * super.getView() returns must therefore be a BroadcastInfoView, or the first callback throws
 * ClassCastException.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.broadcast.BroadcastInfoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BroadcastInfoPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BroadcastInfoView;

public class BroadcastInfoPresenterimpl extends BasePresenterImpl implements BroadcastInfoPresenter {

    public BroadcastInfoPresenterimpl(BaseLoadView view) {
        super(view);
    }

    /**
     * Only success and server failure reach the view. The token and exception callbacks make no
     * view call.
     */
    @Override
    public void getBraodcastInfo() {
        addQueue(HttpManager.getInstance().getApiService().getBroadcastInfo(getToken()), new OnResponseListener<BroadcastInfoEntity>() {
            @Override
            public void Success(BroadcastInfoEntity broadcastInfoEntity) {
                getView().getBroadcastInfoSuccess(broadcastInfoEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().getBroadcastInfoFailed(errorCode , errorMsg);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {

            }
        });
    }


    /**
     * Covariant override, so the callbacks can call BroadcastInfoView methods without casting each
     * time.
     */
    @Override
    public BroadcastInfoView getView() {
        return (BroadcastInfoView) super.getView();
    }

}
