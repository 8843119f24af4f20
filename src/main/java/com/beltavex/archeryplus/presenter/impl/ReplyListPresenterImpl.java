/*
 * Loads the reply list for a comment under a topic and gives the ReplyPostEntity to a
 * ReplyListView. getReplyList sends the topic id, comment id and fromID without a token. It uses
 * OnResponseListener, so there is no separate no-network callback. A failure goes to the view's
 * error callback and is logged; an exception is shown as a tip and logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.ReplyPostEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.ReplyListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ReplyListView;

public class ReplyListPresenterImpl extends BasePresenterImpl<ReplyListView> implements ReplyListPresenter {
    public ReplyListPresenterImpl(ReplyListView baseView) {
        super(baseView);
    }

    @Override
    public void getReplyList(String topicID, String comment_ID, int fromID) {
        addQueue(HttpManager.getInstance().getApiService().getReplyList(topicID, comment_ID, fromID), new OnResponseListener<ReplyPostEntity>() {
            @Override
            public void Success(ReplyPostEntity data) {
                getView().getReplyListSuccess(data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                // Only the code reaches the view; the error text goes to the log under the
                // reply-list tag.
                getView().geReplyListError(code);
                Loger.e(code + "回复列表"+errStr);
            }
            @Override
            public void onException(String message) {
                getView().showTips(message);
                Loger.e("回复列表"+message);
            }

            @Override
            public void onToken() {

            }
        });

    }
}
