/*
 * Fetches one page of AllData for a given date type and hands it to an AllDataView. getAllData
 * passes the token, dateType and page straight to the API call. Success delivers the result and a
 * server failure sends its code to getAllDataError. Exceptions and a lost network are shown only
 * as tips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.data.AllData;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.AllDataPresent;
import com.beltavex.archeryplus.view.AllDataView;

import retrofit2.Call;

public class AllDataPresentImpl extends BasePresenterImpl<AllDataView> implements AllDataPresent {

    public AllDataPresentImpl(AllDataView baseView) {
        super(baseView);
    }

    @Override
    public void getAllData(String dateType, int page) {
        Call<AllData> call = HttpManager.getInstance().getApiService().getAllData(getToken(),dateType,page);
        addQueue(call, new OnNetResponseListener<AllData>() {
            @Override
            public void Success(AllData result) {
              getView().getAllDataSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getAllDataError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
            // Exceptions reach the view as a tip with the raw message, and getAllDataError is not
            // called.
            getView().showTips(message);
            }

            @Override
            public void onNoNetwork() {
              getView().showTips("网络异常，请检查网络!");
            }
        });
    }
}
