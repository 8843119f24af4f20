/*
 * Fetches one page of rating charge records and reports the result to a RatingPayRecordLoadView.
 * getPayRecord builds the request from the presenter's own token plus the caller's string and
 * page. The listener turns each outcome into a view call: records on success, an error callback
 * plus a server-error display on failure, and a network-error display when offline.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.pay.RatingPayRecordEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.PayRecordPresenter;
import com.beltavex.archeryplus.view.RatingPayRecordLoadView;

public class RatingPayPresentImpl extends BasePresenterImpl<RatingPayRecordLoadView> implements PayRecordPresenter {
    public RatingPayPresentImpl(RatingPayRecordLoadView baseView) {
        super(baseView);
    }
    @Override
    public void getPayRecord(String toke, int page) {
        // getToken() and the toke argument are both sent, as the first and second request
        // parameters.
        addQueue(HttpManager.getInstance().getApiService().getRatingChargeRecord(getToken(), toke, page), new OnNetResponseListener<RatingPayRecordEntity>() {
            @Override
            public void Success(RatingPayRecordEntity data) {
                getView().getRatingRecordSuccess(data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                // Both calls run in this order, so the view gets the code and message first and
                // then shows the server error for the same code.
                getView().getRatingRecordError(code, errStr);
                getView().showServerError(code);
            }
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }
            @Override
            public void onException(String message) {
                // An exception has no status code, so 0 is passed in its place.
                getView().showServerError(0);
            }
            @Override
            public void onToken() {

            }
        });
    }
}
