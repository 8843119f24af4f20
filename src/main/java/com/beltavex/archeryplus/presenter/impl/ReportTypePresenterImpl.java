/*
 * Fetches the list of report types from the server and hands it to a ReportTypeView. The base
 * presenter is used raw with a BaseLoadView, and getView casts the stored baseView to
 * ReportTypeView. The view given to the constructor must therefore be a ReportTypeView, or the
 * first getView call throws a ClassCastException.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.complaint.ReportEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.ReportTypePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.ReportTypeView;

/**
 * 举报类型
 */

public class ReportTypePresenterImpl extends BasePresenterImpl implements ReportTypePresenter{

    public ReportTypePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getReportType() {
        addQueue(HttpManager.getInstance().getApiService()
                .getReportType(getToken()), new OnResponseListener<ReportEntity>() {
            @Override
            public void Success(ReportEntity entity) {
                Loger.e("举报"+ JSON.toJSONString(entity));
                getView().getReportTypeSuccess(entity);
            }

            // A server failure is only logged; the view receives no callback for it.
            @Override
            public void onFailed(int errorCode, String message) {
                Loger.e(errorCode+"举报类型"+message);

            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("举报类型 token");
            }
        });
    }

    @Override
    public ReportTypeView getView() {
        return (ReportTypeView) baseView;
    }
}
