/*
 * Serves a recommendation screen with two independent requests, both keyed by the presenter's
 * token, whose results go to a RecommendView. getRecommend uses OnNetResponseListener, so it also
 * handles a missing network, and it shows and logs its errors. getInfoDetail uses
 * OnResponseListener, which has no onNoNetwork callback, and it only acts on success, passing the
 * Info to getInfoDetailSuccess.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.RecommendEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.RecommendPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.RecommendView;

public class RecommendPresenterImpl extends BasePresenterImpl<RecommendView> implements RecommendPresenter {
    public RecommendPresenterImpl(RecommendView baseView) {
        super(baseView);
    }

    @Override
    public void getRecommend() {
        addQueue(HttpManager.getInstance().getApiService().getRecommend(getToken()), new OnNetResponseListener<RecommendEntity>() {
            @Override
            public void Success(RecommendEntity data) {
                getView().getRecommendSuccess(data);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String errStr) {
                getView().showServerError(code);
                // The code and error text are logged after the view shows the error, with the
                // recommendation tag between them, because the view shows only the code.
                Loger.e(code + "获取推荐" + errStr);
            }

            @Override
            public void onException(String message) {
                getView().showServerError(0);
                Loger.e("获取推荐" + message);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getInfoDetail(String infoId) {
        // infoId selects the item to load. This request shares no state with getRecommend, so the
        // two can be called in any order.
        addQueue(HttpManager.getInstance().getApiService().getDetailinfo(getToken(), infoId), new OnResponseListener<Info>() {
            @Override
            public void Success(Info data) {
                getView().getInfoDetailSuccess(data);
            }

            // The failure, exception and token callbacks are empty, so the view gets no call on
            // any of those paths.
            @Override
            public void onFailed(int code, String errStr) {

            }

            @Override
            public void onException(String message) {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
