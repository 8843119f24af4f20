/*
 * Fetches the gift list for the current token and passes it to a GiftListLoadView. Because the
 * base class is typed with GiftListLoadView, the inherited getView already returns that type and
 * needs no cast. Server failures report their code through getGiftListError, and exceptions report
 * 0 there.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GiftListPresenter;
import com.beltavex.archeryplus.view.GiftListLoadView;

import retrofit2.Call;

public class GiftListPresenterImpl extends BasePresenterImpl<GiftListLoadView> implements GiftListPresenter {

    public GiftListPresenterImpl(GiftListLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getGiftList() {
        Call<GiftEntity> call = HttpManager.getInstance().getApiService().getGiftList(getToken());
        addQueue(call, new OnNetResponseListener<GiftEntity>() {
            @Override
            public void Success(GiftEntity giftEntity) {
                getView().getGiftListSuccess(giftEntity);
            }

            @Override
            public void onFailed(int code, String error) {
                getView().getGiftListError(code);
            }

            @Override
            public void onNoNetwork() {
                // A lost network shows only the retry tip; getGiftListError is not called, so the
                // view's error state is left as it was.
                getView().showTips("网络异常，请重试");
            }

            @Override
            public void onException(String exception) {
                getView().getGiftListError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
