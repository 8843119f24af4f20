/*
 * Loads the shop home page data in one call and routes each outcome to the view. It uses
 * OnNetResponseListener, which adds a no-network callback. This lets the view tell a missing
 * connection (showNetError) apart from a server-side problem (showServerError).
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.ShopHomeEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ShopHomePresent;
import com.beltavex.archeryplus.view.ShopHomeLoadView;

import retrofit2.Call;

public class ShopHomePresentImpl extends BasePresenterImpl<ShopHomeLoadView> implements ShopHomePresent {

    public ShopHomePresentImpl(ShopHomeLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getHome() {
        Call<ShopHomeEntity> call = HttpManager.getInstance().getApiService().getShopHome(getToken());
        addQueue(call, new OnNetResponseListener<ShopHomeEntity>() {
            @Override
            public void Success(ShopHomeEntity response) {
                getView().getHomeSuccess(response);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {
                // An exception carries no HTTP code, so 0 is passed in its place, and the view
                // gets the same error call as for a failure.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
