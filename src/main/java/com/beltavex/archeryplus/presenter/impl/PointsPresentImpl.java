/*
 * Fetches the current user's points detail and passes the PointsEntity to getPointsSuccess. It is
 * the only request in these presenters sent without getToken(). Errors become tips: a fixed retry
 * tip on server failure, a network tip when offline, and the exception's own message otherwise.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.sign.PointsEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.PointsPresent;
import com.beltavex.archeryplus.view.PointsLoadView;

public class PointsPresentImpl extends BasePresenterImpl<PointsLoadView> implements PointsPresent {

    public PointsPresentImpl(PointsLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getPointsDetail() {
        addQueue(HttpManager.getInstance().getApiService().getMinePoint(), new OnNetResponseListener<PointsEntity>() {
            @Override
            public void Success(PointsEntity pointsEntity) {
                getView().getPointsSuccess(pointsEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server code and message are dropped here; the user sees only a generic retry
                // tip.
                getView().showTips("服务器异常，请重试!");

            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });

    }

}
