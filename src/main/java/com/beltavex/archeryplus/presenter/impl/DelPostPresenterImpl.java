/*
 * Deletes posts and replies on the server for a DelPostLoadView. Both methods have the same shape:
 * the id and current token go through addQueue, and the result comes back as deleteSuccess with
 * the caller's index or deleteError with the server code.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DelPostLoadView;

import okhttp3.ResponseBody;

public class DelPostPresenterImpl extends BasePresenterImpl<DelPostLoadView> implements DelPostPresenter {

    public DelPostPresenterImpl(DelPostLoadView baseView) {
        super(baseView);
    }

    @Override
    public void deletePost(int index, String postId) {
        // Exceptions and token callbacks are only logged here, and the view receives no call for
        // them.
        addQueue(HttpManager.getInstance().getApiService().deletePost(getToken(), postId),
                new OnResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody responseBody) {
                        getView().deleteSuccess(index);
                    }

                    @Override
                    public void onFailed(int code, String desc) {
                        // The description text is logged but not passed to the view.
                        getView().deleteError(code);
                        Loger.e(code + "删除帖子" + desc);
                    }

                    @Override
                    public void onException(String msg) {
                        Loger.e("删除帖子" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("删除帖子onToken");
                    }
                });
    }

    /**
     * Uses the same view callbacks as deletePost, so the callback alone does not tell the view
     * whether a post or a reply was removed. The index the caller passed in is what identifies the
     * row.
     */
    @Override
    public void deleteReply(int index, String replyId) {
        addQueue(HttpManager.getInstance().getApiService().deleteReply(getToken(), replyId),
                new OnResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody responseBody) {
                        getView().deleteSuccess(index);
                    }

                    @Override
                    public void onFailed(int code, String desc) {
                        getView().deleteError(code);
                        Loger.e(code + "删除回复" + desc);
                    }

                    @Override
                    public void onException(String msg) {
                        Loger.e("删除回复" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("删除回复onToken");
                    }
                });
    }


}
