/*
 * Loads the home screen's banner and topic home data and passes each to a BannerView. The two
 * requests are independent, and each is queued with its own listener, so either can finish first.
 * Failures and exceptions from both are only logged, so the view hears only about success.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.HomeShowEntity;
import com.beltavex.archeryplus.entity.home.BannerEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BannerPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BannerView;
import com.beltavex.archeryplus.view.BaseLoadView;

public class BannerPresenterImpl extends BasePresenterImpl implements BannerPresenter {
    public BannerPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getBanner() {
        // The banner request takes no token or arguments.
        addQueue(HttpManager.getInstance().getApiService().getBanner(),
                new OnResponseListener<BannerEntity>() {
                    @Override
                    public void Success(BannerEntity data) {
                        getView().getBannerSuccess(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The failure is logged with its code, and the view gets no callback, so
                        // it keeps whatever banner it already shows.
                        Loger.e(code+"获取banner错误"+msg);
                    }

                    @Override
                    public void onException(String msg) {
                        Loger.e("获取banner错误"+msg);
                    }

                    @Override
                    public void onToken() {

                    }
                });
    }

    @Override
    public void getHome(int refresh) {
        // The current token and the caller's refresh value are passed unchanged, with the constant
        // 7 as the last argument.
        addQueue(HttpManager.getInstance().getApiService().getTopicHome(getToken(),
                refresh, 7), new OnResponseListener<HomeShowEntity>() {
            @Override
            public void Success(HomeShowEntity data) {
                getView().getHomeSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only msg is logged and the code is dropped, so a failed home load leaves no
                // trace in the view.
                Loger.e("====onFailed:" + msg);

            }

            @Override
            public void onException(String msg) {
                Loger.e("====onException:" + msg);

            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public BannerView getView() {
        return (BannerView) baseView;
    }
}
