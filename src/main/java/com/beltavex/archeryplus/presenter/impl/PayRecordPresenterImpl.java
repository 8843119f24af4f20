/*
 * Loads one page of payment records of a given type and passes the PayRecordEntity to
 * getPayRecordSuccess. Errors map onto the view's generic handlers: a server failure passes its
 * code to showServerError, an exception passes 0, and no network calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.pay.PayRecordEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.PayRecordPresenter;
import com.beltavex.archeryplus.view.PayRecordLoadView;

public class PayRecordPresenterImpl extends BasePresenterImpl<PayRecordLoadView> implements PayRecordPresenter {
    public PayRecordPresenterImpl(PayRecordLoadView baseView) {
        super(baseView);
    }

    /**
     * No paging state is kept here; each call asks for exactly the page passed in, filtered by
     * type.
     */
    @Override
    public void getPayRecord(String type, int page) {
        addQueue(HttpManager.getInstance().getApiService().getPayRecord(getToken(), type, page), new OnNetResponseListener<PayRecordEntity>() {
            @Override
            public void Success(PayRecordEntity payRecordEntity) {
                getView().getPayRecordSuccess(payRecordEntity);
            }


            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
