/*
 * Loads training records grouped by day, week or month and feeds each grouping to its own
 * ChartView callback. All three methods call the same getTrainRecord endpoint with the token from
 * getToken(). They differ only in the literal grouping string ("date", "week" or "month") and in
 * the success callback they use. Failures, token events and exceptions are only written to the log
 * through Loger.e and never reach the view, so the view gets no callback at all when a request
 * goes wrong.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.TrainChartEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.ChartPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ChartView;

public class ChartPresenterImpl extends BasePresenterImpl<ChartView> implements ChartPresenter {

    public ChartPresenterImpl(ChartView view) {
        super(view);
    }


    /**
     * Passes "date" as the grouping, so results go to getChartDateSuccess. pageStart is not handed
     * back with the result.
     */
    @Override
    public void getDateChart(int pageStart, int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getTrainRecord(getToken(), "date", pageStart, pageSize), new OnResponseListener<TrainChartEntity>() {
            @Override
            public void Success(TrainChartEntity trainChartEntity) {
                getView().getChartDateSuccess(trainChartEntity);
            }

            // Logs the message, the word "failed" and the code run together. For example, message
            // "timeout" with code 408 logs "timeoutfailed408".
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Loger.e(errorMsg + "failed" + errorCode);
            }

            @Override
            public void onToken() {
                Loger.e(" onToken");
            }

            @Override
            public void onException(String exception) {
                Loger.e("onException" + exception);
            }
        });

    }

    /**
     * Same request with "week" as the grouping. The view receives the result through
     * getChartWeekSuccess.
     */
    @Override
    public void getWeekChart(int pageStart, int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getTrainRecord(getToken(), "week", pageStart, pageSize), new OnResponseListener<TrainChartEntity>() {
            @Override
            public void Success(TrainChartEntity trainChartEntity) {
                getView().getChartWeekSuccess(trainChartEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Loger.e(errorMsg + "failed" + errorCode);
            }

            @Override
            public void onToken() {
                Loger.e(" onToken");
            }

            @Override
            public void onException(String exception) {
                Loger.e("onException" + exception);
            }
        });
    }

    /**
     * The extra brace block only scopes the call and changes nothing. The request uses "month" and
     * ends in getChartMonthSuccess.
     */
    @Override
    public void getMonthChart(int pageStart, int pageSize) {
        {
            addQueue(HttpManager.getInstance().getApiService().getTrainRecord(getToken(), "month", pageStart, pageSize), new OnResponseListener<TrainChartEntity>() {
                @Override
                public void Success(TrainChartEntity trainChartEntity) {
                    getView().getChartMonthSuccess(trainChartEntity);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    Loger.e(errorMsg + "failed" + errorCode);
                }

                @Override
                public void onToken() {
                    Loger.e(" onToken");
                }

                @Override
                public void onException(String exception) {
                    Loger.e("onException" + exception);
                }
            });

        }
    }
}
