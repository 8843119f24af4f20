/*
 * Loads one page of the user's arena challenge records for an ArenaChallengeView.
 * getArenaChallenge sends the token with pageStart and pageSize, and on success passes pageStart
 * back alongside the result so the view knows which page the data belongs to. Server failures and
 * exceptions both go to showServerError, with 0 as the code for exceptions, and a missing network
 * goes to showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaChallengeEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaChallengePresent;
import com.beltavex.archeryplus.view.ArenaChallengeView;

import retrofit2.Call;

public class ArenaChallengePresentImpl extends BasePresenterImpl<ArenaChallengeView> implements ArenaChallengePresent {

    public ArenaChallengePresentImpl(ArenaChallengeView baseView) {
        super(baseView);
    }

    @Override
    public void getArenaChallenge(int pageStart, int pageSize) {
        Call<ArenaChallengeEntity> call = HttpManager.getInstance().getApiService().getArenaChallengeRecord(getToken(),pageStart,pageSize);
        addQueue(call, new OnNetResponseListener<ArenaChallengeEntity>() {
            @Override
            public void Success(ArenaChallengeEntity result) {
             // pageStart is captured from the enclosing call, so each response stays tied to the
             // page it requested even when several requests overlap.
             getView().getChallengeRecordSuccess(pageStart,result);
            }

            @Override
            public void onFailed(int code, String msg) {
               getView().showServerError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
               getView().showServerError(0);
            }

            @Override
            public void onNoNetwork() {
             getView().showNetError();
            }
        });

    }
}
