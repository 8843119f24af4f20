/*
 * Sends four kinds of vote request on a bounty question (like, cancel like, unlike and cancel
 * unlike) and reports each result to a LikeVideoLoadView by list position. Every method calls the
 * API service with the token from getToken() and the question id, then hands the call to addQueue.
 * On success the view gets the matching callback with the same position and then dismissDialog,
 * while a token error only dismisses the dialog. No network and failed replies show fixed tips and
 * an exception shows its own message; none of these three calls dismissDialog here.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LiveBountyPresent;
import com.beltavex.archeryplus.view.LikeVideoLoadView;

import okhttp3.ResponseBody;

/**
 * 悬赏点赞
 */

public class LiveBountyPresentImpl extends BasePresenterImpl<LikeVideoLoadView> implements LiveBountyPresent {
    /**
     * The view type is shared with video likes, so LikeVideoLoadView must provide the bounty
     * callbacks such as likeSuccess and cancleLikeSuccess.
     */
    public LiveBountyPresentImpl(LikeVideoLoadView baseView) {
        super(baseView);
    }

    @Override
    public void like(int position, String questionId) {

        // The position never goes to the server; the listener keeps it, so like(2, id) ends in
        // likeSuccess(2) for row 2.
        addQueue(HttpManager.getInstance().getApiService().likeBounty(getToken(), questionId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().likeSuccess(position);
                // The view is told of the change first, then the dialog is closed.
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                // Unlike onFailed, the exception's own message is shown rather than a fixed tip.
                getView().showTips(msg);
            }
        });
    }

    @Override
    public void cancleLike(int position, String questionId) {

        addQueue(HttpManager.getInstance().getApiService().cancleLikeBounty(getToken(), questionId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().cancleLikeSuccess(position);
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }
        });
    }

    @Override
    public void unlike(int position, String questionId) {

        // Calls unLikeBounty; success reports unLikeSuccess with the position given.
        addQueue(HttpManager.getInstance().getApiService().unLikeBounty(getToken(), questionId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().unLikeSuccess(position);
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }
        });
    }

    @Override
    public void cancleUnLike(int position, String questionId) {

        addQueue(HttpManager.getInstance().getApiService().cancleLikeBounty(getToken(), questionId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // Success reports cancleUnLikeSuccess, which keeps this result apart from
                // cancleLike in the view.
                getView().cancleUnLikeSuccess(position);
                getView().dismissDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }
        });
    }
}
