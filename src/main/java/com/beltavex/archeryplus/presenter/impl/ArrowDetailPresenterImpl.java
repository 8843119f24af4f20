/*
 * Fetches arena detail for a goodsId and hands the result to an ArrowDetailView. Unlike the
 * token-based presenters, this request sends no token, and its listener has no no-network
 * callback. Failures are only logged, while exceptions are logged and also shown to the user.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gym.ArrowDetail;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.ArrowDetailPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ArrowDetailView;
import com.beltavex.archeryplus.view.BaseLoadView;

/**
 * @Class: ArrowDetailPresenterImpl
 * @Description:    箭馆详情业务类
 */


public class ArrowDetailPresenterImpl extends BasePresenterImpl implements ArrowDetailPresenter {
    /**
     * The view must be an ArrowDetailView, or the cast in getView throws ClassCastException when a
     * callback runs.
     */
    public ArrowDetailPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getArrowDetail(String goodsId) {
        // goodsId is the only argument of the request.
        addQueue(HttpManager.getInstance().getApiService().getArrowDetail(goodsId)
                , new OnResponseListener<ArrowDetail>() {
                    @Override
                    public void Success(ArrowDetail data) {
                        // This call works without a cast at the call site because getView below
                        // returns ArrowDetailView.
                        getView().getArrowDetailSuccess(data);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("箭馆详情onToken");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A server failure is only logged, so the view gets no callback and the
                        // user sees nothing.
                        Loger.e(msg+"箭馆详情"+code);
                    }

                    @Override
                    public void onException(String msg) {
                        Loger.e("箭馆详情"+msg);
                        getView().showTips(msg);
                    }
                });
    }

    @Override
    public ArrowDetailView getView() {
        return (ArrowDetailView) baseView;
    }
}
