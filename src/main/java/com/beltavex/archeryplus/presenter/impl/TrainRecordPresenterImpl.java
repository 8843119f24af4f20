/*
 * Loads a training history list for TrainRecordLoadView, either the signed-in user's own records
 * or those of another user chosen by userId, optionally narrowed by a term string. The class
 * extends raw BasePresenterImpl and overrides getView to cast the stored baseView, so the
 * constructor accepts any BaseLoadView but callbacks throw ClassCastException unless that view
 * also implements TrainRecordLoadView. Another user's history arrives as TrainHistoryEntity and is
 * repackaged into a TrainRecordBean, so the view handles both sources through
 * getTrainRecordSuccess. A null userId falls back to the own-records request.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.data.train.TrainHistoryEntity;
import com.beltavex.archeryplus.entity.train.TrainRecordBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TrainRecordPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.TrainRecordLoadView;

public class TrainRecordPresenterImpl extends BasePresenterImpl implements TrainRecordPresenter {
    public TrainRecordPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public TrainRecordLoadView getView() {
        // The cast happens on every call, so a view of the wrong type fails at the first callback,
        // not at construction.
        return (TrainRecordLoadView) baseView;
    }

    @Override
    public void getTrainRecord(final int pageSize, final int pageIndex) {
        // getTrainningRecord receives the token, then pageIndex, then pageSize.
        addQueue(HttpManager.getInstance().getApiService().getTrainningRecord(getToken(), pageIndex, pageSize), new OnNetResponseListener<TrainRecordBean>() {
            @Override
            public void Success(TrainRecordBean response) {
                // The view is updated before logging, so an error while serializing the response
                // for the log cannot stop the list from being shown.
                getView().getTrainRecordSuccess(response);
                // The try block guards only the diagnostic JSON dump; a thrown exception is
                // printed and otherwise ignored.
                try {
                    Loger.e("列表" + JSON.toJSONString(response));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onFailed(int code, String message) {
                // A server failure is reported twice, first through the list-specific error
                // callback and then through the generic server-error display, both with the same
                // code.
                getView().getTrainRecordError(code);
                getView().showServerError(code);
                Loger.e(code+"成绩列表错误" + message);
            }


            @Override
            public void onException(String message) {
                // Exceptions carry no HTTP status, so 0 is shown as the error code.
                getView().showServerError(0);
                Loger.e("成绩列表异常" + message);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getTrainRecord(String userId, final int pageIndex, int pageSize) {
        // A null userId means no other user was chosen, so the call delegates to the two-int
        // overload that loads the signed-in user's own records.
        if (userId == null) {
            getTrainRecord(pageIndex, pageSize);
        } else {
            addQueue(HttpManager.getInstance().getApiService().getTrainHistory(getToken(), userId, pageSize, pageIndex), new OnNetResponseListener<TrainHistoryEntity>() {
                @Override
                public void Success(TrainHistoryEntity response) {
                    // Only getHistories() is copied into a fresh TrainRecordBean; the view sees
                    // the same success type as for the user's own records.
                    TrainRecordBean record = new TrainRecordBean();
                    record.setTrainnings(response.getHistories());
                    getView().getTrainRecordSuccess(record);
                }

                @Override
                public void onFailed(int code, String message) {
                    getView().showServerError(code);
                }

                @Override
                public void onNoNetwork() {
                    getView().showNetError();
                }

                @Override
                public void onException(String message) {
                    getView().showServerError(0);
                }

                @Override
                public void onToken() {

                }
            });
        }

    }

    @Override
    public void getTrainRecord2(String userId, final int pageIndex, int pageSize, String term) {
        if (userId == null) {
            getTrainRecord(pageIndex, pageSize);
        } else {
            // Same as the three-argument overload, except term is appended to the getTrainHistory
            // call as an extra filter; a null userId still falls back to the unfiltered
            // own-records request, which ignores term.
            addQueue(HttpManager.getInstance().getApiService().getTrainHistory(getToken(), userId, pageSize, pageIndex, term), new OnNetResponseListener<TrainHistoryEntity>() {
                @Override
                public void Success(TrainHistoryEntity response) {
                    TrainRecordBean record = new TrainRecordBean();
                    record.setTrainnings(response.getHistories());
                    getView().getTrainRecordSuccess(record);
                }

                @Override
                public void onFailed(int code, String message) {
                    getView().showServerError(code);
                }

                @Override
                public void onNoNetwork() {
                    getView().showNetError();
                }

                @Override
                public void onException(String message) {
                    getView().showServerError(0);
                }

                @Override
                public void onToken() {

                }
            });
        }
    }

    @Override
    public void getTrainScore(int type, int recordId, int sId, int groupIndex) {
    }
}
