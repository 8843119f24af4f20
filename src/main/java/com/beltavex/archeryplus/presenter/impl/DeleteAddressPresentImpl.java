/*
 * Deletes a saved address on the server for a DeleteAddressLoadView, sending the id with the
 * current token through addQueue. Success returns the caller's position, while no network and
 * exceptions become tips. A server failure passes both its code and its description to the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DeleteAddressPresent;
import com.beltavex.archeryplus.view.DeleteAddressLoadView;

import okhttp3.ResponseBody;

public class DeleteAddressPresentImpl extends BasePresenterImpl<DeleteAddressLoadView> implements DeleteAddressPresent {
    public DeleteAddressPresentImpl(DeleteAddressLoadView baseView) {
        super(baseView);
    }

    @Override
    public void deleteAddress(int position, String id) {
        addQueue(HttpManager.getInstance().getApiService().deleteAddress(getToken(), id), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().deleteSuccess(position);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onFailed(int code, String desc) {
                getView().deleteError(code, desc);
            }

            // Token callbacks are left empty, so no view method runs for them.
            @Override
            public void onToken() {

            }
        });
    }
}
