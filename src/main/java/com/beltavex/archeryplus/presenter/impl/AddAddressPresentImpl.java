/*
 * Posts a new ShopAddress to the server with the current token and relays the result to an
 * AddAddressView. On success the view gets the ShopAddress that the server returns. A server
 * failure passes both its code and its message to addAddressError. Exceptions and a lost
 * connection are shown only as tips, the latter with fixed network-error text.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.AddAddressPresent;
import com.beltavex.archeryplus.view.AddAddressView;

import retrofit2.Call;

public class AddAddressPresentImpl extends BasePresenterImpl<AddAddressView> implements AddAddressPresent {

    public AddAddressPresentImpl(AddAddressView baseView) {
        super(baseView);
    }

    @Override
    public void addAddress(ShopAddress address) {
        Call<ShopAddress> call = HttpManager.getInstance().getApiService().addAddress(getToken(),address);
        addQueue(call, new OnNetResponseListener<ShopAddress>() {
            @Override
            public void Success(ShopAddress result) {
               getView().addAddressSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
            getView().addAddressError(code,msg);


            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
            // Unlike onFailed, this path shows the raw exception message as a tip, and
            // addAddressError is not called here.
            getView().showTips(message);
            }

            @Override
            public void onNoNetwork() {
              getView().showTips("网络异常，请检查网络!");
            }
        });

    }
}
