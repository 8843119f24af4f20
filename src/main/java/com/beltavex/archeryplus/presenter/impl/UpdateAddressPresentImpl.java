/*
 * Saves edits to one shop address and tells UpdateAddressLoadView the outcome. On success the view
 * gets back the caller's list position and the local ShopAddress object, not data from the
 * response body, which is never read. Server failures pass both status and message; missing
 * network and exceptions become tips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.UpdateAddressPresent;
import com.beltavex.archeryplus.view.UpdateAddressLoadView;

import okhttp3.ResponseBody;

public class UpdateAddressPresentImpl extends BasePresenterImpl<UpdateAddressLoadView> implements UpdateAddressPresent{

    public UpdateAddressPresentImpl(UpdateAddressLoadView rootView) {
        super(rootView);
    }

    @Override
    public void updateAddress(final int position, final ShopAddress shopAddress) {
        // shopAddress must be non-null, because getId() runs while the call is built; the id and
        // the full object are both sent.
        addQueue(HttpManager.getInstance().getApiService().updateAddress(getToken(),shopAddress.getId(),shopAddress), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                // position and shopAddress are final so the listener can return them when the
                // response arrives.
                getView().updateAddressSuccess(position,shopAddress);
            }

            @Override
            public void onFailed(int status, String message) {
                getView().updateAddressError(status,message);
            }

            @Override
            public void onNoNetwork() {
                // A fixed built-in text is shown instead of any value from the listener.
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
