/*
 * Fetches one page of goods matching a keyword and hands it to a GoodsLoadView together with the
 * page start that was requested. Server failures show their code, exceptions show code 0, and a
 * lost network shows the network error.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.GoodsEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GoodsPresent;
import com.beltavex.archeryplus.view.GoodsLoadView;

import retrofit2.Call;

public class GoodsPresentImpl extends BasePresenterImpl<GoodsLoadView> implements GoodsPresent {

    public GoodsPresentImpl(GoodsLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getGoodsList(String keyword, final int pageStart, int pageNum) {
        Call<GoodsEntity> call = HttpManager.getInstance().getApiService().getGoods(getToken(), keyword, pageStart, pageNum);
        addQueue(call, new OnNetResponseListener<GoodsEntity>() {
            @Override
            public void Success(GoodsEntity goodsEntity) {
                getView().getGoodsSuccess(pageStart, goodsEntity);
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
