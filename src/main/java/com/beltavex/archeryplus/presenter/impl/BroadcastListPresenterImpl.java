/*
 * Requests the broadcast list for a given push id with the token from getToken() and reports the
 * entity, or the failure code and message, to the view. Like the info presenter, it is built on
 * the raw BasePresenterImpl with a BaseLoadView and casts getView() to BroadcastListView. The
 * object that the base returns must therefore implement that interface, or the cast throws
 * ClassCastException.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.broadcast.BroadcastListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BroadcastListPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BroadcastListView;

public class BroadcastListPresenterImpl extends BasePresenterImpl implements BroadcastListPresenter {

    public BroadcastListPresenterImpl(BaseLoadView view) {
        super(view);
    }

    /**
     * Only success and server failure reach the view. The no-network, token and exception
     * callbacks make no view call.
     */
    @Override
    public void getBroadcastList(String pushId) {
        addQueue(HttpManager.getInstance().getApiService().getBroadcastList(getToken(), pushId), new OnNetResponseListener<BroadcastListEntity>() {
            @Override
            public void Success(BroadcastListEntity broadcastListEntity) {
                getView().getBroadcastListSuccess(broadcastListEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().getBroadcastListFailed(errorCode ,  errorMsg);
            }

            @Override
            public void onNoNetwork() {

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
     * Narrows the base view type so the list callbacks can be called directly.
     */
    @Override
    public BroadcastListView getView() {
        return (BroadcastListView) super.getView();
    }

}
