/*
 * Sends a numeric rating for an item and tells an ElevateLoadView whether it was accepted. elevate
 * turns the float score into an int and builds the call with the token and id. It queues the call
 * directly on the CallManager singleton with an OnResponseListener, which has no no-network
 * callback. Failures are logged through Loger before the view is told.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.CallManager;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.ElevateRequest;
import com.beltavex.archeryplus.presenter.ElevatePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.ElevateLoadView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ElevatePresenterImpl extends BasePresenterImpl implements ElevatePresenter {
    public ElevatePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void elevate(String id, float source) {
        // The cast drops the fraction toward zero, so a score of 4.7 is sent as 4 and 0.9 as 0.
        ElevateRequest request = new ElevateRequest((int) source);// float转int

        Call<ResponseBody> call = HttpManager.getInstance().getApiService().elevate(getToken(), id, request);

        CallManager.getInstance().addQueue(call, new OnResponseListener<ResponseBody>() {

            @Override
            public void Success(ResponseBody responseBody) {
                getView().onElevateSuccess();
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                Loger.e(responseCode + "评价失败" + responseMsg);
                // The view gets a fixed failure text, while the code and the server message go
                // only to the log.
                getView().onElevateError("评价失败");
            }

            @Override
            public void onException(String exceptionMsg) {
                Loger.e(exceptionMsg);
                getView().onElevateError(exceptionMsg);
            }

            @Override
            public void onToken() {
                Loger.e("onToken");

            }
        });
    }

    /**
     * The constructor accepts any BaseLoadView, but this cast requires an ElevateLoadView; any
     * other view makes each callback throw ClassCastException.
     */
    @Override
    public ElevateLoadView getView() {
        return (ElevateLoadView) baseView;
    }
}
