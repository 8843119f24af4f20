/*
 * Updates a receive address on the server and reports back to a ReceiveAddressLoadView.
 * updateAddress packs the four strings into a ReceiveAddress and sends it with the token. The
 * listener maps success to updateSuccess and a server failure code to updateError, and shows
 * exceptions or a missing network as text tips. The response body is never read, so only the fact
 * that the call succeeded reaches the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.ReceiveAddress;
import com.beltavex.archeryplus.presenter.ReceiveAddressPresent;
import com.beltavex.archeryplus.view.ReceiveAddressLoadView;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class AddressPresentImpl extends BasePresenterImpl<ReceiveAddressLoadView> implements ReceiveAddressPresent {

    public AddressPresentImpl(ReceiveAddressLoadView baseView) {
        super(baseView);
    }

    @Override
    public void updateAddress(String userName, String phoneNo, String id, String receiveAddress) {

        // The four strings are passed positionally, in the same order that updateAddress receives
        // them.
        ReceiveAddress address = new ReceiveAddress(userName,phoneNo,id,receiveAddress);
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().updateAddress(getToken(),address);
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody result) {
                getView().updateSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
              getView().updateError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
               getView().showTips(message);
            }

            @Override
            public void onNoNetwork() {
              getView().showTips("网络异常，请检查网络");
            }
        });

    }
}
