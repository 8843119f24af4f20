/*
 * Loads one page of rating payment history for an id through getRatingPayRecord. On success it
 * passes only the histories list from RatingConsumeEntity to getRatingConsumeSuccess. Server
 * failures go to showServerError with their code, local exceptions go to showServerError(0), lost
 * connectivity goes to showNetError, and token callbacks do nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.rate.RatingConsumeEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.PayRecordPresenter;
import com.beltavex.archeryplus.view.RatingConsumeLoadView;

/**
 * 评级消费记录
 */

public class RatingConsumePresentImpl extends BasePresenterImpl<RatingConsumeLoadView> implements PayRecordPresenter {
    /**
     * The class implements PayRecordPresenter, so callers request rating consumption records
     * through getPayRecord.
     */
    public RatingConsumePresentImpl(RatingConsumeLoadView baseView) {
        super(baseView);
    }


    @Override
    public void getPayRecord(String id, int page) {

        // The id and page are forwarded unchanged after the token; no paging state is kept here.
        addQueue(HttpManager.getInstance().getApiService().getRatingPayRecord(getToken(), id, page)
                , new OnNetResponseListener<RatingConsumeEntity>() {
                    @Override
                    public void Success(RatingConsumeEntity data) {
                        // Only the histories list is passed on, so no other field of the response
                        // reaches the view.
                        getView().getRatingConsumeSuccess(data.getHistories());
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
                    public void onException(String localMsg) {
                        getView().showServerError(0);
                    }

                    @Override
                    public void onToken() {

                    }
                });

    }

}
