/*
 * Fetches the training home data with the user's token and hands the entity to the view. A server
 * failure reports only the code to getTrainHomeError, and a missing network shows the shared
 * NETWORK tip. An exception shows its message, and the token callback is empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.TrainHomeEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TrainHomePresent;
import com.beltavex.archeryplus.view.TrainHomeView;

/**
 * Loads the training home: my recent training records and the suggested courses.
 */
public class TrainHomePresentImpl extends BasePresenterImpl<TrainHomeView> implements TrainHomePresent {

    public TrainHomePresentImpl(TrainHomeView baseView) {
        super(baseView);
    }

    @Override
    public void getTrainHome() {
        addQueue(HttpManager.getInstance().getApiService().getTrainHome(getToken()), new OnNetResponseListener<TrainHomeEntity>() {
            @Override
            public void Success(TrainHomeEntity obj) {
                getView().getTrainHomeSuccess(obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getTrainHomeError(code);
            }

            // No token handling, so the view receives nothing when this callback runs.
            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {
                getView().showTips(NETWORK);
            }

            @Override
            public void onException(String msg) {
                // The exception message is shown to the user as it is.
                getView().showTips(msg);
            }
        });
    }
}
