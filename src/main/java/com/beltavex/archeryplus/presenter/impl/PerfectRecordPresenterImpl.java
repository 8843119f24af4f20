/*
 * Loads one page of perfect-record entries for a user, filtered by type, and sends the
 * PerfectRecord to getPerfectRecordSuccess. A server failure is only logged, so the view gets no
 * callback in that case. An exception shows its message as a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.trainanalasyse.PerfectRecord;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.PerfectRecordPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.PerfectRecordLoadView;

/**
 * Extends the raw BasePresenterImpl, so getView below casts baseView. The view given to the
 * constructor must implement PerfectRecordLoadView, or the success and exception callbacks throw
 * ClassCastException.
 */
public class PerfectRecordPresenterImpl extends BasePresenterImpl implements PerfectRecordPresenter {
    public PerfectRecordPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getPerfectRecord(int type, int page, String userId) {
        addQueue(HttpManager.getInstance().getApiService().getPerfectRecord(getToken(), type, page, userId), new OnResponseListener<PerfectRecord>() {
            @Override
            public void Success(PerfectRecord perfectRecord) {
                getView().getPerfectRecordSuccess(perfectRecord);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg + "完美300成长记录" + code);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public PerfectRecordLoadView getView() {
        return (PerfectRecordLoadView) baseView;
    }
}
