/*
 * Requests training statistics with the user's token and the three arguments in the order
 * received, then passes the result to the view. A failure gives the view only the code, and a
 * missing network shows the shared NETWORK tip. An exception shows its own message as a tip, and a
 * token callback does nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.data.train.TrainData;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TrainDataPresent;
import com.beltavex.archeryplus.view.TrainDataLoadView;

/**
 * Training statistics of one bow category for a time window (days) and a distance.
 */
public class TrainDataPresentImpl extends BasePresenterImpl<TrainDataLoadView> implements TrainDataPresent {

    public TrainDataPresentImpl(TrainDataLoadView baseView) {
        super(baseView);
    }

    /**
     * address is the bow category, startTime the time window, endTime the distance in metres.
     */
    @Override
    public void getTrainData(String address, int startTime, int endTime) {
        addQueue(HttpManager.getInstance().getApiService().getTrainData(getToken(), address, startTime, endTime), new OnNetResponseListener<TrainData>() {
            @Override
            public void Success(TrainData obj) {
                getView().getTrainDataSuccess(obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The message is dropped, so only the code reaches the view, and nothing is
                // logged.
                getView().getTrainDataError(code);
            }

            // Empty body: when this callback runs, the view hears nothing back at all.
            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {
                getView().showTips(NETWORK);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }
        });
    }
}
