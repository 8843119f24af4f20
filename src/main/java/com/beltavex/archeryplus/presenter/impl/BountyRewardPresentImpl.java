/*
 * Claims rewards for a video item and wraps each request in a progress dialog. Both methods show
 * the dialog before queuing the call and dismiss it in every listener callback, so the dialog is
 * closed before any tip or success is shown, however the request ends. On success the view gets
 * back the list position that was passed in. The two methods differ in the endpoint they call
 * (getBountyReward or getScoreReward) and in how a server failure is worded. Neither request is
 * given the token from getToken().
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BountyRewardPresent;
import com.beltavex.archeryplus.view.BountyRewardView;

import okhttp3.ResponseBody;

public class BountyRewardPresentImpl extends BasePresenterImpl<BountyRewardView> implements BountyRewardPresent {


    public BountyRewardPresentImpl(BountyRewardView view) {
        super(view);
    }


    /**
     * A server failure shows a fixed "server error, please retry" tip and drops the code and
     * message. Exceptions show their own text.
     */
    @Override
    public void getBountyReward(String videoId, final int postion) {
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService().getBountyReward(videoId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().dismissDialog();
                getView().getRewardSuccess(postion);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().dismissDialog();
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().dismissDialog();
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {
                // The token callback also dismisses the dialog, so the dialog does not stay open
                // on that path.
                getView().dismissDialog();
            }

            @Override
            public void onException(String exception) {
                getView().dismissDialog();
                getView().showTips(exception);
            }
        });

    }

    /**
     * Unlike getBountyReward, a server failure here shows the code joined directly to the message.
     * For example, code 500 with message "busy" shows "500busy", because int + String concatenates
     * with no separator.
     */
    @Override
    public void getTaskReward(String videoId, final int postion) {
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService().getScoreReward(videoId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().dismissDialog();
                getView().getRewardSuccess(postion);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().dismissDialog();
                getView().showTips(errorCode + errorMsg);
            }

            @Override
            public void onNoNetwork() {
                getView().dismissDialog();
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }

            @Override
            public void onException(String exception) {
                getView().dismissDialog();
                getView().showTips(exception);
            }
        });
    }
}
