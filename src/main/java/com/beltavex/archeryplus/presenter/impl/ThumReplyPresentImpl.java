package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ThumReplyPresent;
import com.beltavex.archeryplus.view.ThumReplyLoadView;

import okhttp3.ResponseBody;

/**
 * 视频评论点赞 / 取消点赞; the reply id is passed back on success so the list can update it.
 */
public class ThumReplyPresentImpl extends BasePresenterImpl<ThumReplyLoadView> implements ThumReplyPresent {

    public ThumReplyPresentImpl(ThumReplyLoadView baseView) {
        super(baseView);
    }

    @Override
    public void thumUpReply(final int postId, String type) {
        addQueue(HttpManager.getInstance().getApiService().thumBountyVideo(getToken(), String.valueOf(postId)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().thumpupSuccess(postId);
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
                getView().thumpupError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }
        });
    }

    @Override
    public void unThumUpReply(final int postId, String type) {
        addQueue(HttpManager.getInstance().getApiService().unThumBountyVideo(getToken(), String.valueOf(postId)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().unThumpupSuccess(postId);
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
                getView().unThumpupError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }
        });
    }
}
