/*
 * Posts comments on a video and replies to existing video comments, with a blocking dialog shown
 * for the length of each request. Both methods send a ReplyRequest through the same replyVideo
 * endpoint. They differ only in the target id, the extra reply argument and which success callback
 * the view receives. Every listener callback dismisses the dialog first, so it is cleared whatever
 * the outcome, and success also shows a centered toast.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.ReplyRequest;
import com.beltavex.archeryplus.presenter.ReplyVideoPresent;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReplyVideoView;

/**
 * 回复视频
 */

public class ReplyVideoPresentImpl extends BasePresenterImpl<ReplyVideoView> implements ReplyVideoPresent{
    public ReplyVideoPresentImpl(ReplyVideoView baseView) {
        super(baseView);
    }

    /**
     * id is the video being commented on; the single-argument ReplyRequest carries only the text.
     */
    @Override
    public void replyVideo(String id, final String content) {
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService()
                .replyVideo(getToken(),id,new ReplyRequest(content)), new OnNetResponseListener<IdBean>() {
            @Override
            public void Success(IdBean bean) {
                getView().dismissDialog();
                ToasUtil.showCenterToast("评论成功");
                // The server id and the captured content are passed back together, since the
                // response holds no text.
                getView().commentVideoSuccess(bean.getId(),content);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getView().dismissDialog();
                getView().commentVideoError(errorCode);
            }

            // OnNetResponseListener adds this no-network case, which shows a fixed message instead
            // of one from the server.
            @Override
            public void onNoNetwork() {
                getView().dismissDialog();
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                getView().dismissDialog();
                getView().showTips(message);
            }

            // A token callback only closes the dialog; the view receives no error.
            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }

    /**
     * Reuses the replyVideo endpoint with replyId as the target and a two-argument ReplyRequest
     * that also carries reply. position is never sent to the server; it is only echoed back to the
     * view on success.
     */
    @Override
    public void replyVideoComment(final int position,String replyId,final String content, String reply) {
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService()
                .replyVideo(getToken(),replyId,new ReplyRequest(content,reply)), new OnNetResponseListener<IdBean>() {
            @Override
            public void Success(IdBean bean) {
                getView().dismissDialog();
                ToasUtil.showCenterToast("评论成功");
                getView().commentVideoCommentSuccess(position,bean.getId(),content);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                getView().dismissDialog();
                getView().commentVideoError(errorCode);
            }

            @Override
            public void onNoNetwork() {
                getView().dismissDialog();
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                getView().dismissDialog();
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
            }
        });
    }
}
