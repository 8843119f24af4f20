/*
 * Sends like, unlike and cancel requests for one track and reports the result to a
 * LikeVideoLoadView. Each action comes in an arena form and a bounty form, eight methods in all.
 * Each method builds one API call from the current token and the given track_id. It then hands
 * that call to addQueue with its own OnNetResponseListener. The arena and bounty forms of an
 * action differ only in the API method, and both report success through the same view callback.
 * Every failure goes to showTips as a fixed server-error text, a fixed network text, or the
 * exception message.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaVideoLikePresent;
import com.beltavex.archeryplus.view.LikeVideoLoadView;

import okhttp3.ResponseBody;

/**
 * The view type is fixed to LikeVideoLoadView through the generic parameter, so getView() needs no
 * cast here.
 */
public class ArenaVideoLikePresentImpl extends BasePresenterImpl<LikeVideoLoadView> implements ArenaVideoLikePresent {

    public ArenaVideoLikePresentImpl(LikeVideoLoadView baseView) {
        super(baseView);
    }

    @Override
    public void like(String track_id) {
        // getToken() is read when like is called, and both arguments are fixed into the call
        // before it is queued.
        addQueue(HttpManager.getInstance().getApiService().likeArena(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        // The response body is never read, and success is reported with the
                        // constant 0 whatever the body holds.
                        getView().likeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The server's code and msg are dropped, so every failure code shows the
                        // same retry message.
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        // The no-network case gets its own text asking the user to check the
                        // connection, instead of the server-error text.
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        // The exception text reaches the user unchanged, unlike the two fixed
                        // messages above.
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * This is the bounty form of like. Only the API method differs, and success still calls
     * likeSuccess(0), so the view cannot tell the two forms apart from the callback.
     */
    @Override
    public void likeBounty(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().likeBounty(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().likeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * Cancels a like on the arena track, with the same three failure tips as like.
     */
    @Override
    public void cancleLike(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().cancleLikeArena(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        // The constant 0 is passed whatever the response holds, as in the other
                        // success callbacks.
                        getView().cancleLikeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * This is the bounty counterpart of cancleLike, and it reports success through the same
     * cancleLikeSuccess(0).
     */
    @Override
    public void cancleLikeBounty(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().cancleLikeBounty(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().cancleLikeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * Unlikes the arena track. Its failure handling is the same as for like.
     */
    @Override
    public void unlike(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().unLikeArena(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        // Success reaches unLikeSuccess, a different view callback from like's, so
                        // the view can tell the two actions apart.
                        getView().unLikeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * This is the bounty form of unlike, sharing unLikeSuccess(0) with the arena form.
     */
    @Override
    public void unlikeBounty(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().unLikeBounty(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().unLikeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * Builds the request from cancleLikeArena with the current token and track_id, then reports
     * success through cancleUnLikeSuccess.
     */
    @Override
    public void cancleUnLike(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().cancleLikeArena(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().cancleUnLikeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }

    /**
     * This is the bounty counterpart of cancleUnLike. It builds the request from cancleLikeBounty
     * and reports success through cancleUnLikeSuccess(0).
     */
    @Override
    public void cancleUnLikeBounty(String track_id) {
        addQueue(HttpManager.getInstance().getApiService().cancleLikeBounty(getToken(), track_id)
                , new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody data) {
                        getView().cancleUnLikeSuccess(0);
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");

                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips(msg);

                    }
                });
    }
}
