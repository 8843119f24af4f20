/*
 * Requests the room amount for the current session token and passes a successful result to the
 * RoomAmountView given at construction. The generic parameter of BasePresenterImpl fixes the view
 * type, so getView needs no cast. The no-network, exception, failure and token callbacks are all
 * empty, so the view hears nothing unless the request succeeds.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.RoomAmount;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.RoomAmountPresenter;
import com.beltavex.archeryplus.view.RoomAmountView;

import retrofit2.Call;

public class RoomAmountPresenterImpl extends BasePresenterImpl<RoomAmountView> implements RoomAmountPresenter{

    public RoomAmountPresenterImpl(RoomAmountView view) {
        super(view);
    }

    @Override
    public void getRoomAmount() {
        Call<RoomAmount> call = HttpManager.getInstance().getApiService().getRoomAmount(getToken());
        addQueue(call, new OnNetResponseListener<RoomAmount>() {
            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onException(String message) {

            }

            @Override
            public void Success(RoomAmount gifts) {
                getView().getRoomAmountSuccess(gifts);
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
