/*
 * Requests the score detail for the current session token and reports the outcome to
 * ScoreDetailView. Problems before a server answer are shown as text tips: a fixed network-error
 * message when offline, and the exception message as given otherwise. Server failures pass both
 * code and message to getScoreDetailError, leaving the presentation to the view. The token
 * callback is empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.sign.ScoreDetailEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ScoreDetailPresent;
import com.beltavex.archeryplus.view.ScoreDetailView;

import retrofit2.Call;

public class ScoreDetailPresentImpl extends BasePresenterImpl<ScoreDetailView> implements ScoreDetailPresent {

    public ScoreDetailPresentImpl(ScoreDetailView view) {
        super(view);
    }

    @Override
    public void getScoreDetail() {
        Call<ScoreDetailEntity> call = HttpManager.getInstance().getApiService().getScoreDetail(getToken());
        addQueue(call, new OnNetResponseListener<ScoreDetailEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void Success(ScoreDetailEntity entity) {
                getView().getScoreDetailSuccess(entity);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().getScoreDetailError(code, message);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
