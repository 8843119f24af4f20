package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.trainanalasyse.TrainDetailBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.TrainDetailPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.TrainDetailLoadView;
import com.beltavex.archeryplus.view.TrainDetailView;

import retrofit2.Call;

/**
 * Monthly detail of the Perfect-300 training (by bow) and of the professional training (by
 * distance and target face); both answer the same view method. The older report screens take the
 * bean of entity.train_analasyse (same fields) through TrainDetailView.
 */
public class TrainDetailPresenterImpl extends BasePresenterImpl<BaseLoadView> implements TrainDetailPresenter {

    public TrainDetailPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * value is the year, day the bow category.
     */
    @Override
    public void getPerfectDetail(int value, int month, String day) {
        send(HttpManager.getInstance().getApiService().getPerfectDetail(getToken(), value, month, day));
    }

    /**
     * value is the year, day the distance, isFirst the target face.
     */
    @Override
    public void getProfessionDetail(int value, int month, int day, String isFirst) {
        send(HttpManager.getInstance().getApiService().getProfessionalDetail(getToken(), value, month, day, isFirst));
    }

    /**
     * Both detail calls share this listener, so the view cannot tell which request answered.
     */
    private void send(Call<TrainDetailBean> call) {
        addQueue(call, new OnResponseListener<TrainDetailBean>() {
            @Override
            public void Success(TrainDetailBean trainDetailBean) {
                // The view type decides the bean. TrainDetailLoadView gets it as is.
                // TrainDetailView gets a copy rebuilt by a JSON round trip into the
                // train_analasyse class, with fields matched by name. A view of neither type gets
                // nothing.
                if (getView() instanceof TrainDetailLoadView) {
                    ((TrainDetailLoadView) getView()).getTrainDetailSuccess(trainDetailBean);
                } else if (getView() instanceof TrainDetailView) {
                    ((TrainDetailView) getView()).getTrainDetailSuccess(JSON.parseObject(JSON.toJSONString(trainDetailBean),
                            com.beltavex.archeryplus.entity.train_analasyse.TrainDetailBean.class));
                }
            }

            // A failure is only logged, and neither view type is told.
            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg + "训练详情" + code);
            }

            // Tips go only to the two known view types, and any other view is skipped.
            @Override
            public void onException(String msg) {
                if (getView() instanceof TrainDetailLoadView) {
                    ((TrainDetailLoadView) getView()).showTips(msg);
                } else if (getView() instanceof TrainDetailView) {
                    ((TrainDetailView) getView()).showTips(msg);
                }
            }

            // A token callback is empty, so the view receives nothing.
            @Override
            public void onToken() {

            }
        });
    }
}
