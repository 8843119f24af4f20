/*
 * Loads the user's address list and routes the result to an AddressListView. getAddressList sends
 * a token-only request through addQueue, and success delivers the AddressEntity. Server failures
 * and exceptions both go to showServerError, while a missing network goes to showNetError, so the
 * view gets separate server and network error callbacks.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.AddressEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.AddressListPresent;
import com.beltavex.archeryplus.view.AddressListView;

import retrofit2.Call;

public class AddressListPresentImpl extends BasePresenterImpl<AddressListView> implements AddressListPresent {

    public AddressListPresentImpl(AddressListView baseView) {
        super(baseView);
    }

    @Override
    public void getAddressList() {
        Call<AddressEntity> call = HttpManager.getInstance().getApiService().getAddressList(getToken());
        addQueue(call, new OnNetResponseListener<AddressEntity>() {
            @Override
            public void Success(AddressEntity result) {
            getView().getAddressListSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
               getView().showServerError(code);
            }

            @Override
            public void onException(String message) {
              // An exception carries no status code, so showServerError gets 0, and the exception
              // message is dropped.
              getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }
        });
    }
}
