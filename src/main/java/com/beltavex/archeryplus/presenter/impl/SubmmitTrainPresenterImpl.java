/*
 * Submits a finished training session and, on success, turns the request plus the ID the server
 * assigns into a TrainRecord handed to the view. A progress dialog is shown before the call and
 * dismissed in every listener callback, after the view has been notified. The presenter uses the
 * raw BasePresenterImpl type, so it reaches its view through a cast in getView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.SubmmitTrainBean;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.SubmmitTrainRequest;
import com.beltavex.archeryplus.presenter.SubmmitTrainPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.SubmmitTrainLoadView;

public class SubmmitTrainPresenterImpl extends BasePresenterImpl implements SubmmitTrainPresenter {

    /**
     * The constructor accepts any BaseLoadView, but getView casts it to SubmmitTrainLoadView. A
     * view of another type therefore throws ClassCastException on the first getView call, which is
     * the showDialog in submmitTrain.
     */
    public SubmmitTrainPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void submmitTrain(SubmmitTrainRequest submmitTrainRequest) {
        Loger.e("训练参数"+JSON.toJSONString(submmitTrainRequest));
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService().submitTrainning(getToken(), submmitTrainRequest),
                new OnResponseListener<SubmmitTrainBean>() {
                    @Override
                    public void Success(SubmmitTrainBean submmitTrainBean) {
                        // Apart from the ID, every field of the record is copied from the request,
                        // not from the reply. The timestamp is the device clock when the reply
                        // arrives, not when the request was sent.
                        TrainRecord trainRecord=new TrainRecord();
                        trainRecord.setTimestamp(System.currentTimeMillis());
                        trainRecord.setId(submmitTrainBean.getTrainningId());
                        trainRecord.setTrainningType(submmitTrainRequest.getTrainningType());
                        trainRecord.setRounds(submmitTrainRequest.getRounds());
                        trainRecord.setBowCategory(submmitTrainRequest.getBowCategory());
                        trainRecord.setDistance(submmitTrainRequest.getDistance());
                        trainRecord.setArrowPerRound(submmitTrainRequest.getArrowPerRound());
                        trainRecord.setScores(submmitTrainRequest.getScores());
                        trainRecord.setFinalImageUrl(submmitTrainRequest.getFinalImageUrl());
                        trainRecord.setTargetPoints(submmitTrainRequest.getTargetPoints());
                        trainRecord.setTargetCategory(submmitTrainRequest.getTargetCategory());
                        getView().submmitTrainSuccess(trainRecord);
                        getView().dismissDialog();
                        Loger.e("提交成绩"+JSON.toJSONString(submmitTrainBean));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().submmitTrainError(code);
                        getView().dismissDialog();
                        Loger.e(code+"提交成绩失败"+msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("提交成绩异常token");
                        // The token callback is the only one here that opens the login dialog; the
                        // progress dialog is closed afterwards.
                        getView().showLoginDialog();
                        getView().dismissDialog();
                    }

                    @Override
                    public void onException(String error) {
                        // An exception shows its text as a tip, while onFailed passes only the
                        // code to submmitTrainError.
                        getView().showTips(error);
                        getView().dismissDialog();
                        Loger.e(error+"提交成绩异常");
                    }
                });
    }

    @Override
    public SubmmitTrainLoadView getView() {
        return (SubmmitTrainLoadView) baseView;
    }
}
