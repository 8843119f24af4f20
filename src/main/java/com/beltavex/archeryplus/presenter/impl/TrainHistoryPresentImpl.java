package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.data.train.TrainHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TrainHistoryPresent;
import com.beltavex.archeryplus.view.TrainHistoryLoadView;

/**
 * One page of my training history for a bow category.
 */
public class TrainHistoryPresentImpl extends BasePresenterImpl<TrainHistoryLoadView> implements TrainHistoryPresent {

    public TrainHistoryPresentImpl(TrainHistoryLoadView baseView) {
        super(baseView);
    }

    /**
     * value is the bow category, address the page start, type the page size; the page start goes
     * back to the view with the result.
     */
    @Override
    public void getTrainHistory(String value, final int address, int type) {
        // The endpoint takes the page size before the page start, so type and address swap places
        // here.
        addQueue(HttpManager.getInstance().getApiService().getTrainHistory(getToken(), value, type, address), new OnNetResponseListener<TrainHistoryEntity>() {
            @Override
            public void Success(TrainHistoryEntity obj) {
                // The page start comes back with the entity so the view knows which page answered.
                getView().getTrainHistorySuccess(address, obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getTrainHistoryError(code);
            }

            @Override
            public void onToken() {

            }

            // With no network the view shows its net error, and getTrainHistoryError is not
            // called.
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            // An exception maps to the EXCEPTION constant, not a server code, and the message is
            // dropped.
            @Override
            public void onException(String msg) {
                getView().getTrainHistoryError(EXCEPTION);
            }
        });
    }
}
