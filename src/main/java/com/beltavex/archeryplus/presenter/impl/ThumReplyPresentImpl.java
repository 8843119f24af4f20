/*
 * Likes and unlikes a comment through the thumBountyVideo and unThumBountyVideo calls. The int
 * argument is never sent to the server. The callbacks capture it and return it to the view on
 * success, while the string argument is what the request carries. Failures pass the server code to
 * the view's error method, exceptions pass 0, and a missing network shows a fixed tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ThumReplyPresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ThumReplyLoadView;

import okhttp3.ResponseBody;

/**
 * 视频评论点赞 / 取消点赞；第一个参数是列表位置，成功时原样交回
 */
public class ThumReplyPresentImpl extends BasePresenterImpl<ThumReplyLoadView> implements ThumReplyPresent {

    public ThumReplyPresentImpl(ThumReplyLoadView baseView) {
        super(baseView);
    }

    @Override
    public void thumUpReply(int postId, String type) {
        // type carries the reply id
        addQueue(HttpManager.getInstance().getApiService().thumBountyVideo(getToken(), type),
                new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody response) {
                        // postId can be captured here because Java treats the unchanged parameter
                        // as effectively final, and this is its only use.
                        getView().thumpupSuccess(postId);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Unlike success, the error path does not return the position, so the view
                        // cannot tell which row failed.
                        getView().thumpupError(code);
                        Loger.e(code + "评论点赞" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        // An exception carries only a message, so 0 is passed in place of a code.
                        getView().thumpupError(0);
                        Loger.e("评论点赞" + msg);
                    }

                    @Override
                    public void onToken() {
                        // A token callback only logs, so the view receives no callback for this
                        // like.
                        Loger.e("评论点赞token");
                    }
                });
    }

    @Override
    public void unThumUpReply(int postId, String type) {
        // Same shape as thumUpReply, but it uses the unlike call and the view's unlike methods,
        // and the position again returns only on success.
        addQueue(HttpManager.getInstance().getApiService().unThumBountyVideo(getToken(), type),
                new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody response) {
                        getView().unThumpupSuccess(postId);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().unThumpupError(code);
                        Loger.e(code + "取消评论点赞" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        // As in the like flow, an exception reaches the view as code 0.
                        getView().unThumpupError(0);
                        Loger.e("取消评论点赞" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("取消评论点赞token");
                    }
                });
    }
}
