/*
 * Marks one shop address as the default on the server and tells DefaultAddressLoadView which list
 * entry changed. Only the address id is sent. The position and the address object are captured by
 * the listener and handed back on success, so the view can update that row without reloading.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DefaultAddressPresent;
import com.beltavex.archeryplus.view.DefaultAddressLoadView;

import okhttp3.ResponseBody;

public class DefaultAddressPresentImpl extends BasePresenterImpl<DefaultAddressLoadView>
        implements DefaultAddressPresent {

    public DefaultAddressPresentImpl(DefaultAddressLoadView baseView) {
        super(baseView);
    }

    @Override
    public void setDefaultAddress(final int position, final ShopAddress address) {
        addQueue(HttpManager.getInstance().getApiService()
                .setDefaultAddress(getToken(),address.getId()), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // The ResponseBody is not read; any successful reply counts.
                getView().setDefaultAddressSuccess(position,address);
            }

            @Override
            public void onFailed(int code, String message) {
                // Server failures pass the code and message through for the view to show.
                getView().setDefaultAddressError(code,message);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }
        });
    }
}
