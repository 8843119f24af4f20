/*
 * Loads one goods item's details by goodsId and forwards them to a GoodDetailLoadView. Every
 * failure path ends in getGoodsDetailError with a code and a message, so the view has a single
 * error entry point.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.GoodsDetailEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GoodsDetailPresent;
import com.beltavex.archeryplus.view.GoodDetailLoadView;

import retrofit2.Call;

public class GoodsDetailPresentImpl extends BasePresenterImpl<GoodDetailLoadView> implements GoodsDetailPresent {
    public GoodsDetailPresentImpl(GoodDetailLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getGoodsDetail(String goodsId) {
        Call<GoodsDetailEntity> call = HttpManager.getInstance().getApiService().getGoodsDetail(getToken(), goodsId);
        addQueue(call, new OnNetResponseListener<GoodsDetailEntity>() {
            @Override
            public void Success(GoodsDetailEntity goodsDetailEntity) {
                getView().getGoodsDetailSuccess(goodsDetailEntity);
            }

            @Override
            public void onFailed(int code, String error) {
                getView().getGoodsDetailError(code, error);
            }

            @Override
            public void onNoNetwork() {
                // A lost network reuses code 400 with a check-network message. The view therefore
                // cannot tell it from a server 400 by the code alone, only by the message.
                getView().getGoodsDetailError(400, "网络异常，请检查网络!");
            }

            @Override
            public void onException(String exception) {
                // Exceptions pass code 0 with the exception text as the message.
                getView().getGoodsDetailError(0, exception);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
