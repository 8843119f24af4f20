/*
 * Fetches the monthly overview for a year and month and delivers it to whichever view type the
 * presenter was built with. The presenter holds a BaseLoadView and checks its type when each reply
 * arrives. A TrainOverLoadView gets the entity directly. A TrainOverView gets a copy made by
 * writing the entity to JSON with fastjson and parsing it into the other package's class. A view
 * of neither type gets nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.trainanalasyse.TrainOverViewEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.TrainOverPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.TrainOverLoadView;
import com.beltavex.archeryplus.view.TrainOverView;

/**
 * Monthly training overview (days, sessions, arrows and the charts' data). The older overview
 * screen takes the bean of entity.train_analasyse (same fields) through TrainOverView.
 */
public class TrainOverPresenterImpl extends BasePresenterImpl<BaseLoadView> implements TrainOverPresenter {

    public TrainOverPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getTrainOverView(int year, int month) {
        addQueue(HttpManager.getInstance().getApiService().getOverView(getToken(), year, month), new OnResponseListener<TrainOverViewEntity>() {
            @Override
            public void Success(TrainOverViewEntity trainOverViewEntity) {
                // TrainOverLoadView is tested first, so a view implementing both interfaces gets
                // only the direct entity.
                if (getView() instanceof TrainOverLoadView) {
                    ((TrainOverLoadView) getView()).getTrainOverViewSuccess(trainOverViewEntity);
                } else if (getView() instanceof TrainOverView) {
                    ((TrainOverView) getView()).getTrainOverViewSuccess(JSON.parseObject(JSON.toJSONString(trainOverViewEntity),
                            com.beltavex.archeryplus.entity.train_analasyse.TrainOverViewEntity.class));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are only logged, and neither view type is told.
                Loger.e(msg + "训练总览" + code);
            }

            @Override
            public void onException(String msg) {
                // Same type dispatch as on success, so a view of neither type sees no tip.
                if (getView() instanceof TrainOverLoadView) {
                    ((TrainOverLoadView) getView()).showTips(msg);
                } else if (getView() instanceof TrainOverView) {
                    ((TrainOverView) getView()).showTips(msg);
                }
            }

            // The token callback does nothing for either view type.
            @Override
            public void onToken() {

            }
        });
    }
}
