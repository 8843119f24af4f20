package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.trainanalasyse.TrainOverViewEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.TrainOverPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.TrainOverLoadView;

/**
 * Monthly training overview (days, sessions, arrows and the charts' data).
 */
public class TrainOverPresenterImpl extends BasePresenterImpl<TrainOverLoadView> implements TrainOverPresenter {

    public TrainOverPresenterImpl(TrainOverLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getTrainOverView(int year, int month) {
        addQueue(HttpManager.getInstance().getApiService().getOverView(getToken(), year, month), new OnResponseListener<TrainOverViewEntity>() {
            @Override
            public void Success(TrainOverViewEntity trainOverViewEntity) {
                getView().getTrainOverViewSuccess(trainOverViewEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg + "训练总览" + code);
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
}
