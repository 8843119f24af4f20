/*
 * Fetches one training record by id for sharing and hands it to TrainShareLoadView through
 * getTrainDetailSuccess. The call goes through addQueue with an OnNetResponseListener typed to
 * TrainRecord. Of the error paths, only an exception reaches the view, as a tip showing its
 * message.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TrainSharePresent;
import com.beltavex.archeryplus.view.TrainShareLoadView;

public class TrainSharePresentImpl extends BasePresenterImpl<TrainShareLoadView> implements TrainSharePresent {
    public TrainSharePresentImpl(TrainShareLoadView rootView) {
        super(rootView);
    }

    @Override
    public void getTrainShare(String id) {
        // The record id is sent as a String with the token to getTrainDetail.
        addQueue(HttpManager.getInstance().getApiService().getTrainDetail(getToken(), id), new OnNetResponseListener<TrainRecord>() {
            @Override
            public void Success(TrainRecord response) {
                getView().getTrainDetailSuccess(response);
            }

            @Override
            public void onFailed(int status, String message) {


            }

            @Override
            public void onException(String message) {
                // The exception text is shown to the user as it is, with no prefix or translation.
                getView().showTips(message);
            }


            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
