/*
 * Looks up the challenge users of one gym by id, using the token from getToken(), and reports the
 * result to ChallengeGymView. Server failures go to getChallengeUserError with only the code. A
 * lost network or an exception becomes a tip instead.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.data.gym.ChallengeGymEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ChallengeGymPresent;
import com.beltavex.archeryplus.view.ChallengeGymView;

public class ChallengeGymPresentImpl extends BasePresenterImpl<ChallengeGymView> implements ChallengeGymPresent {

    public ChallengeGymPresentImpl(ChallengeGymView view) {
        super(view);
    }


    /**
     * gymId is used only to build the request. The success callback passes just the entity, and
     * the error callback passes just the code.
     */
    @Override
    public void getChallengeGym(final int gymId) {
        addQueue(HttpManager.getInstance().getApiService().getGymChallengeUser(getToken(), gymId), new OnNetResponseListener<ChallengeGymEntity>() {
            @Override
            public void Success(ChallengeGymEntity challengeGymEntity) {
                getView().getChallengeUserSuccess(challengeGymEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().getChallengeUserError(errorCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {
                getView().showTips(exception);
            }
        });
    }
}
