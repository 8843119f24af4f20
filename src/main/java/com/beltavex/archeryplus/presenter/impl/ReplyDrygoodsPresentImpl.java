/*
 * Posts comments on a drygoods topic, either top-level or as a reply to a comment, and reports
 * back to a ReplyDrygoodsView. Both methods show the dialog and send replyDrygoods with the
 * presenter's token and the topic id. On success they show a centered success toast, then pass the
 * new IdBean and the text that was sent to the view. A failure, a missing network and an exception
 * each dismiss the dialog and show a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.ReplyRequest;
import com.beltavex.archeryplus.presenter.ReplyDrygoodsPresent;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReplyDrygoodsView;

public class ReplyDrygoodsPresentImpl extends BasePresenterImpl<ReplyDrygoodsView> implements ReplyDrygoodsPresent{
    public ReplyDrygoodsPresentImpl(ReplyDrygoodsView baseView) {
        super(baseView);
    }
    @Override
    public void commentDrygoods(String topicID, String content) {
        getView().showDialog();

        // A ReplyRequest built from content alone is a top-level comment. replyComment adds
        // comment_ID to send a reply to the same endpoint.
        addQueue(HttpManager.getInstance().getApiService().replyDrygoods(getToken(), topicID, new ReplyRequest(content)), new OnNetResponseListener<IdBean>() {
            @Override
            public void Success(IdBean data) {
                getView().dismissDialog();
                ToasUtil.showCenterToast("评论成功");
                // content comes from the captured parameter, so the view gets back the exact text
                // that was posted.
                getView().commentDrygoodsSuccess(data, content);
            }
            @Override
            public void onFailed(int code, String errStr) {
                getView().dismissDialog();
                getView().showTips("服务器异常，请重试!");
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
                // The token callback only closes the dialog.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void replyComment(int position,String topicID, String content, String comment_ID) {
        getView().showDialog();

        addQueue(HttpManager.getInstance().getApiService().replyDrygoods(getToken(), topicID, new ReplyRequest(content,comment_ID)), new OnNetResponseListener<IdBean>() {
            @Override
            public void Success(IdBean data) {
                getView().dismissDialog();
                ToasUtil.showCenterToast("评论成功");
                // The argument order here is position, content, topicID and then data, which
                // differs from the order of the method's own parameters.
                getView().replyCommentSuccess(position,content, topicID, data);
            }
            @Override
            public void onFailed(int code, String errStr) {
                getView().dismissDialog();
                getView().showTips("服务器异常，请重试!");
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

            }
        });
    }
}
