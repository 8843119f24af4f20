/*
 * Loads the detail of one comment with its replies and passes the CommentEntity to a
 * ReplyDetailView. getReplyDetail forwards the caller's token string, the comment id and fromID
 * straight to the API, rather than using the presenter's own token. The listener reports failures
 * to the view and logs them with a reply-detail tag.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.comment.CommentEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ReplyDetailPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ReplyDetailView;

public class ReplyDetailPresenteImpl extends BasePresenterImpl<ReplyDetailView> implements ReplyDetailPresenter {
    public ReplyDetailPresenteImpl(ReplyDetailView baseView) {
        super(baseView);
    }

    @Override
    public void getReplyDetail(String url_token, String comment_ID, int fromID) {
        addQueue(HttpManager.getInstance().getApiService().getReplyDetail(url_token, comment_ID, fromID), new OnNetResponseListener<CommentEntity>() {
            @Override
            public void Success(CommentEntity data) {
                getView().getReplyDetailSuccess(data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                // The error callback and the server-error display get the same code, in this
                // order, and then the code and text are logged.
                getView().getReplyDetailError(code);
                getView().showServerError(code);
                Loger.e(code + "获取回复详情"+errStr);
            }
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }
            @Override
            public void onException(String message) {
                getView().showServerError(0);
                Loger.e("获取回复详情"+message);
            }
            @Override
            public void onToken() {
                // A token callback is only logged, and the view gets no call.
                Loger.e("获取回复详情token");
            }
        });
    }
}
