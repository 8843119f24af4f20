/*
 * Fetches one page of collection entries with the fixed type argument "info", the given page and
 * size, and the current token. The resulting DrygoodsCollectionEntity goes to
 * getDryCollectionSuccess. A server failure shows a server error with its code, an exception shows
 * one with 0 in place of a code, and no network shows the network error; token callbacks are
 * empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.DrygoodsCollectionEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.MyCollectionPresent;
import com.beltavex.archeryplus.view.DryCollectionLoadView;

public class DryCollectionPresentImpl extends BasePresenterImpl<DryCollectionLoadView> implements MyCollectionPresent {
    public DryCollectionPresentImpl(DryCollectionLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getCollection(int page, int size) {
        addQueue(HttpManager.getInstance().getApiService().getDrygoodsCollection(getToken(), "info", page, size), new OnNetResponseListener<DrygoodsCollectionEntity>() {
            @Override
            public void Success(DrygoodsCollectionEntity drygoodsCollectionEntity) {
                getView().getDryCollectionSuccess(drygoodsCollectionEntity);

            }

            @Override
            public void onFailed(int code, String desc) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
