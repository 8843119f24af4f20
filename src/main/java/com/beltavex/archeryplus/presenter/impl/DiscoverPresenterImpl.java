/*
 * Runs a keyword search for a DiscoveryLoadView and hands the resulting DiscoverEntity straight to
 * searchSuccess. searchAll sends only the keywords, with no token. No network calls showNetError,
 * and a server failure passes its code to searchError. An exception is reported through
 * showServerError with 0 in place of a server code, and both failure kinds are also logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.DiscoverEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DiscoveryPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DiscoveryLoadView;

public class DiscoverPresenterImpl extends BasePresenterImpl<DiscoveryLoadView> implements DiscoveryPresenter {

    public DiscoverPresenterImpl(DiscoveryLoadView baseView) {
        super(baseView);
    }

    @Override
    public void searchAll(String keywords) {
        addQueue(HttpManager.getInstance().getApiService().searchAll(keywords), new OnNetResponseListener<DiscoverEntity>() {
            @Override
            public void Success(DiscoverEntity discoverEntity) {
                getView().searchSuccess(discoverEntity);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String desc) {
                getView().searchError(code);
                Loger.e(code + "搜索" + desc);

            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
                Loger.e("搜索" + msg);
            }
        });
    }
}
