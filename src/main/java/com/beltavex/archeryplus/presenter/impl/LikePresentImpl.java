/*
 * Sends like and unlike requests for an article and for a comment on it, and reports the result to
 * a LikeLoadView. Each public method builds a call from the API service with the token from
 * getToken() and the id it is given, then hands it to addQueue with a listener whose callbacks
 * drive the view. Success calls the matching view method and a missing network shows a network
 * tip. A failed reply and an exception both show the same server tip, and the token callback does
 * nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LikePresent;
import com.beltavex.archeryplus.view.LikeLoadView;

import okhttp3.ResponseBody;

/**
 * 点赞
 */

public class LikePresentImpl extends BasePresenterImpl<LikeLoadView> implements LikePresent {
    /**
     * The view given here is the one getView() returns inside every listener below.
     */
    public LikePresentImpl(LikeLoadView baseView) {
        super(baseView);
    }

    @Override
    public void likeInfo(String pkArticleId) {

        // The article id is passed to thumUpDrygoods as given; the response body is ignored, and
        // reaching Success alone triggers likeInfoSuccess.
        addQueue(HttpManager.getInstance()
                .getApiService()
                .thumUpDrygoods(getToken(), pkArticleId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().likeInfoSuccess();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed and onException show the same fixed message, so neither the code nor
                // the msg from the server reaches the user.
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips("服务器异常，请重试!");
            }
        });

    }

    @Override
    public void unLikeInfo(String pkArticleId) {

        // Mirrors likeInfo, but calls unThumUpDrygoods and reports unLikeInfoSuccess.
        addQueue(HttpManager.getInstance()
                .getApiService()
                .unThumUpDrygoods(getToken(), pkArticleId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().unLikeInfoSuccess();
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips("服务器异常，请重试!");
            }
        });

    }

    @Override
    public void likeReply(int position, String drygoodsCommentId) {

        // The list position is never sent to the server; the listener keeps it so the view can
        // update that row when the reply arrives, e.g. likeReply(3, id) ends in
        // likeCommentSuccess(3).
        addQueue(HttpManager.getInstance()
                .getApiService()
                .thumUpDrygoodsComment(getToken(), drygoodsCommentId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().likeCommentSuccess(position);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips("服务器异常，请重试!");
            }
        });

    }

    @Override
    public void unLikeReply(int position, String drygoodsCommentId) {

        // Same flow as likeReply using unThumUpDrygoodsComment; the position passed in comes back
        // unchanged through unLikeCommentSuccess.
        addQueue(HttpManager.getInstance()
                .getApiService()
                .unThumUpDrygoodsComment(getToken(), drygoodsCommentId), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().unLikeCommentSuccess(position);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onException(String msg) {
                getView().showTips("服务器异常，请重试!");
            }
        });

    }
}
