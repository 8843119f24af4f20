/*
 * Loads medal goods for a category and forwards them to a GoodsMedalLoadView. Server failures,
 * exceptions (reported with code 0) and a lost network are routed to the view's shared error
 * displays.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.GoodsMedalEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GoodsMedalPresent;
import com.beltavex.archeryplus.view.GoodsMedalLoadView;

import retrofit2.Call;

public class GoodsMedalPresentImpl extends BasePresenterImpl<GoodsMedalLoadView> implements GoodsMedalPresent {

    public GoodsMedalPresentImpl(GoodsMedalLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getGoodsMedal(String medalType) {
        // The label 热门 (popular) is sent as "hot"; any other value is sent unchanged, so "热门"
        // becomes "hot" while "gold" stays "gold". Calling equals on the literal keeps a null
        // medalType from throwing, and the null is then passed on as is.
        String type = "热门".equals(medalType) ? "hot" : medalType;
        Call<GoodsMedalEntity> call = HttpManager.getInstance().getApiService().getGoodsMedal(getToken(), type);
        addQueue(call, new OnNetResponseListener<GoodsMedalEntity>() {
            @Override
            public void Success(GoodsMedalEntity goodsMedalEntity) {
                getView().getGoodsMedalSuccess(goodsMedalEntity);
            }

            @Override
            public void onFailed(int code, String error) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String exception) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
