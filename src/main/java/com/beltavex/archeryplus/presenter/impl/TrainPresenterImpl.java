/*
 * Fetches pages of the signed-in user's training records, either unfiltered, for one calendar day
 * or for one month, and passes each result to the bound TrainLoadView. Each method builds a call
 * from the HttpManager singleton's API service, with the token from getToken() first, and
 * registers it through addQueue with an anonymous OnResponseListener. All three success paths end
 * in the same view method, getTrainSuccess, so that callback alone does not tell the view which
 * query produced the data. Failures, exceptions and token callbacks are only logged and never
 * reach the view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.train.TrainRecordBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.TrainPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.TrainLoadView;

public class TrainPresenterImpl extends BasePresenterImpl<TrainLoadView>implements TrainPresenter {
    public TrainPresenterImpl(TrainLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getTrainRecord(int pageSize, int pageIndex) {
        // Arguments go to getTraining in the order received, token then pageSize then pageIndex,
        // and the listener is typed to TrainRecordBean to match the response.
        addQueue(HttpManager.getInstance().getApiService().getTraining(getToken(), pageSize, pageIndex),
                new OnResponseListener<TrainRecordBean>() {
                    @Override
                    public void Success(TrainRecordBean response) {
                        getView().getTrainSuccess(response);
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        // A failed request is only logged as message followed by status; the view
                        // keeps whatever it showed before.
                        Loger.e(message+status);
                    }

                    @Override
                    public void onException(String message) {
                        Loger.e(""+message);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("onToken");
                    }
                });
    }

    @Override
    public void getTrainRecordByDay(int pageSize, final int pageIndex, final int year, final int month, final int day) {
        addQueue(HttpManager.getInstance().getApiService().getTrainRecordByDay(getToken(), pageSize, pageIndex,year,month,day),
                new OnResponseListener<TrainRecordBean>() {
                    @Override
                    public void Success(TrainRecordBean response) {
                        getView().getTrainSuccess(response);
                        // The fastjson serialization runs after the view update and exists only
                        // for this log line, tagged with the requested date.
                        Loger.e(year+"/"+month+"/"+day+"训练记录"+ JSON.toJSONString(response));
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        Loger.e(message+"获取日训练记录"+status);
                    }

                    @Override
                    public void onException(String message) {
                        Loger.e(""+message);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("onToken");
                    }
                });
    }

    @Override
    public void getTrainRecordByMonth(int pageSize, final int pageIndex, final int year, final int month ) {
        // Same flow as the daily query, minus the day field, so one page covers a whole month of
        // the given year.
        addQueue(HttpManager.getInstance().getApiService().getTrainRecordByMonth(getToken(), pageSize, pageIndex,year,month),
                new OnResponseListener<TrainRecordBean>() {
                    @Override
                    public void Success(TrainRecordBean response) {
                        getView().getTrainSuccess(response);
                        Loger.e(year+"/"+month+"训练记录"+ JSON.toJSONString(response));
                    }

                    @Override
                    public void onFailed(int status, String message) {
                        Loger.e(message+status);
                    }

                    @Override
                    public void onException(String message) {
                        Loger.e(""+message);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("onToken");
                    }
                });
    }

}
