/*
 * Sends three kinds of replies to the server: a reply to a post, a reply to a comment, and a reply
 * to a reply inside a comment. Each method puts the text and the mention list into a
 * ReplyPostRequest, queues the token-authenticated API call through addQueue, and answers the view
 * from an anonymous listener. On success the view gets the submitted text together with the id the
 * server returned. Server failures go to replyError with their code, exceptions become tips, and a
 * token callback is only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.ReplyPostRequest;
import com.beltavex.archeryplus.presenter.ReplyPostPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ReplyPostView;

import java.util.List;

/**
 * 回复帖子
 */

public class ReplyPostPresenterImpl extends BasePresenterImpl<ReplyPostView> implements ReplyPostPresenter{

    public ReplyPostPresenterImpl(ReplyPostView baseView) {
        super(baseView);
    }

    /**
     * artical selects the post in the endpoint path; content and at are final because the
     * anonymous listener still reads content when the response arrives.
     */
    @Override
    public void replyPost(String artical,final String content,final List<String> at) {
        final ReplyPostRequest request = new ReplyPostRequest();
        request.setContent(content);
        request.setTo(at);
        addQueue( HttpManager.getInstance().getApiService().replyPost(getToken(),artical,request), new OnResponseListener<IdBean>() {
            @Override
            public void Success(final IdBean bean) {
                // The response carries only an IdBean, so the text handed to the view comes from
                // the captured content, not from the server.
                getView().replySuccess(content,bean.getId());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getView().replyError(errorCode);
                Loger.e(errorCode+"回复帖子"+ message);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("回复帖子"+message);

            }

            // The view gets no callback in this case; it is only logged.
            @Override
            public void onToken() {
                Loger.e("回复帖子onToken");
            }
        });
    }

    /**
     * Same flow as replyPost, but aimed at the comment id reply, which is handed back to the view
     * with the new id on success.
     */
    @Override
    public void commentReply(String reply, final String content, final List<String> at) {
        final ReplyPostRequest request = new ReplyPostRequest();
        request.setContent(content);
        request.setTo(at);
        addQueue( HttpManager.getInstance().getApiService().commentReply(getToken(),reply,request), new OnResponseListener<IdBean>() {
            @Override
            public void Success(final IdBean bean) {
                getView().commentReplySuccess(content,reply,bean.getId());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getView().replyError(errorCode);
                Loger.e(errorCode+"回复评论"+ message);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("回复评论"+message);

            }

            @Override
            public void onToken() {
                Loger.e("回复评论");
            }
        });
    }

    /**
     * Unlike the other two methods, the request also carries replyTo, while replyId selects the
     * comment in the endpoint path.
     */
    @Override
    public void commentReplyToReply(String replyId,final String content,final List<String> at,String replyTo) {
        Loger.e("replyTo"+replyTo);
        final ReplyPostRequest request = new ReplyPostRequest();
        request.setContent(content);
        request.setTo(at);
        request.setReplyTo(replyTo);
        addQueue( HttpManager.getInstance().getApiService().commentReplyToReply(getToken(),replyId,request), new OnResponseListener<IdBean>() {
            @Override
            public void Success(final IdBean bean) {
                getView().commentReplyToReplySuccess(content,replyId,bean.getId());
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // All three methods report failures through the same replyError, so the error code
                // alone does not tell the view which kind of reply failed.
                getView().replyError(errorCode);
                Loger.e(errorCode+"回复评论的回复"+ message);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("回复评论的回复"+message);

            }

            @Override
            public void onToken() {
                Loger.e("回复评论的回复");
            }
        });
    }
}
