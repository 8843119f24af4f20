/*
 * Loads a page of challenge records for one gym and returns it to ChallengeRecordView along with
 * the requested pageStart. Server failures report their code to showServerError, exceptions report
 * 0 there, and a lost network calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.data.gym.ChallengeRecordEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ChallengeRecordPresent;
import com.beltavex.archeryplus.view.ChallengeRecordView;

public class ChallengeRecordPresentImpl extends BasePresenterImpl<ChallengeRecordView> implements ChallengeRecordPresent {


    public ChallengeRecordPresentImpl(ChallengeRecordView view) {
        super(view);
    }


    /**
     * gymId, pageStart and pageSize go into the request unchanged, in that order after the token.
     * pageStart is echoed back to the view on success.
     */
    @Override
    public void getChallengeRecord(int gymId, int pageStart, int pageSize) {
        addQueue(HttpManager.getInstance().getApiService().getGymChallengeRecord(getToken(), gymId, pageStart, pageSize), new OnNetResponseListener<ChallengeRecordEntity>() {
            @Override
            public void Success(ChallengeRecordEntity challengeRecordEntity) {
                getView().getChallengeRecordSuccess(pageStart, challengeRecordEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().showServerError(errorCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {
                getView().showServerError(0);
            }
        });
    }
}
