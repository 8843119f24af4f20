/*
 * Loads two home-screen data sets, live content and training content, each with its own request
 * and its own success callback on a LiveAndTeachView. Both methods send the token from getToken()
 * and share one error mapping. No network calls showNetError, a failed reply passes its code to
 * showServerError, and an exception passes 0 because it carries no code. The two methods share no
 * state, so each reports to the view on its own.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.EduEntity;
import com.beltavex.archeryplus.entity.live.LiveAndTeachEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LiveAndTeachPresenter;
import com.beltavex.archeryplus.view.LiveAndTeachView;

public class LiveAndTeackRecommendPresenterImpl extends BasePresenterImpl<LiveAndTeachView> implements LiveAndTeachPresenter{
    public LiveAndTeackRecommendPresenterImpl(LiveAndTeachView baseView) {
        super(baseView);
    }



    @Override
    public void getLive() {
        // The LiveAndTeachEntity goes to getLiveHomeSuccess without being inspected or changed.
        addQueue(HttpManager.getInstance().getApiService().getLiveHome(getToken()), new OnNetResponseListener<LiveAndTeachEntity>() {
            @Override
            public void Success(LiveAndTeachEntity liveAndTeachEntity) {
                getView().getLiveHomeSuccess(liveAndTeachEntity);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }
        });
    }

    @Override
    public void getTraining() {
        // Uses getTrainingHomePage and reports an EduEntity through getTrainHomeSuccess; its error
        // handling matches getLive exactly.
        addQueue(HttpManager.getInstance().getApiService().getTrainingHomePage(getToken()), new OnNetResponseListener<EduEntity>() {
            @Override
            public void Success(EduEntity eduEntity) {
                getView().getTrainHomeSuccess(eduEntity);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }
        });
    }
}
