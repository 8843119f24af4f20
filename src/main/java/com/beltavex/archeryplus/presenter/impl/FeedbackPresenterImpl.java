/*
 * Sends user feedback text and keeps a progress dialog on a FeedbackLoadView open while the
 * request runs. feedback shows the dialog, puts the content into a FeedbackRequest and queues the
 * call. Every listener path, including onToken, dismisses the dialog, so it does not stay up after
 * any outcome.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.FeedbackRequest;
import com.beltavex.archeryplus.presenter.FeedbackPresenter;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FeedbackLoadView;

import okhttp3.ResponseBody;

public class FeedbackPresenterImpl extends BasePresenterImpl implements FeedbackPresenter {
    public FeedbackPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void feedback(String title, String content) {
        // The dialog is shown before the call is queued, so it is already up even if a callback
        // arrives quickly.
        getView().showDialog();

        FeedbackRequest feedbackRequest = new FeedbackRequest();
        // Only the content field is set on the request.
        feedbackRequest.setContent(content);

        addQueue(HttpManager.getInstance().getApiService().feedback(getToken(), feedbackRequest), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // feedbackSuccess runs before dismissDialog, so the view reacts to success while
                // the dialog is still showing.
                getView().feedbackSuccess();
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {

                getView().feedbackError(responseCode);
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络");
                getView().dismissDialog();
            }

            @Override
            public void onException(String exceptionMsg) {
                getView().showTips(exceptionMsg);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }

    /**
     * This cast needs the constructor's BaseLoadView to be a FeedbackLoadView; otherwise the first
     * showDialog call throws ClassCastException.
     */
    @Override
    public FeedbackLoadView getView() {
        return (FeedbackLoadView) baseView;
    }
}
