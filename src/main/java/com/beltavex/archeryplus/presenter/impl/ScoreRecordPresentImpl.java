/*
 * Loads paged point records, either points earned or points spent, and delivers them to
 * ScoreRecordView. The two public getters differ only in the API method. Both pass the token, page
 * and pageSize through and hand the call to send, which attaches one shared listener. Both kinds
 * arrive at the same getScoreRecordSuccess callback, so the callback itself does not tell the view
 * which kind it received.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.sign.ScoreRecordEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ScoreRecordPresent;
import com.beltavex.archeryplus.view.ScoreRecordView;

import retrofit2.Call;

public class ScoreRecordPresentImpl extends BasePresenterImpl<ScoreRecordView> implements ScoreRecordPresent {

    public ScoreRecordPresentImpl(ScoreRecordView view) {
        super(view);
    }

    @Override
    public void getScoreComeRecord(int page, int pageSize) {
        send(HttpManager.getInstance().getApiService().getScoreComeRecord(getToken(),page,pageSize));
    }

    @Override
    public void getScoreCostRecord(int page, int pageSize) {
        send(HttpManager.getInstance().getApiService().getScoreCostRecord(getToken(),page,pageSize));
    }

    /**
     * Queues either score-record call. An exception maps to showServerError(0) because it carries
     * no status code, and the token callback is empty.
     */
    public void send(Call<ScoreRecordEntity> call){
        addQueue(call, new OnNetResponseListener<ScoreRecordEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                getView().showServerError(0);
            }

            @Override
            public void Success(ScoreRecordEntity entity) {
                getView().getScoreRecordSuccess(entity);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
