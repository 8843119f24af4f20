/*
 * Pages through received or sent gift records for the current token. getReceiveGift and
 * getSendGift differ only in the API call they build. Both pass type and pageNum straight through
 * and queue the call in getGiftRecord. A GiftRecordLoadView therefore gets the same callbacks for
 * either list.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.gift.ReceiveGiftEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GiftRecordPresenter;
import com.beltavex.archeryplus.view.GiftRecordLoadView;

import retrofit2.Call;

public class GiftRecordPresenterImpl extends BasePresenterImpl<GiftRecordLoadView> implements GiftRecordPresenter {
    public GiftRecordPresenterImpl(GiftRecordLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getReceiveGift(String type, int pageNum) {
        Call<ReceiveGiftEntity> call = HttpManager.getInstance().getApiService().getReceiveGift(getToken(), type, pageNum);
        getGiftRecord(call);
    }

    /**
     * Shared listener. A server failure shows its code, and an exception shows code 0, since
     * onException receives no code. onToken shows a tip asking the user to log in.
     */
    private void getGiftRecord(Call<ReceiveGiftEntity> call) {
        addQueue(call, new OnNetResponseListener<ReceiveGiftEntity>() {
            @Override
            public void Success(ReceiveGiftEntity giftEntity) {
                getView().getGiftRecordListSuccess(giftEntity);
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
                getView().showTips("token失效，请登录");
            }
        });
    }

    @Override
    public void getSendGift(String type, int pageNum) {
        Call<ReceiveGiftEntity> call = HttpManager.getInstance().getApiService().getSendGift(getToken(), type, pageNum);
        getGiftRecord(call);

    }

}
