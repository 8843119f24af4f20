/*
 * Deletes one comment reply on the server for a DelCommentLoadView, sending the id with the
 * current token through addQueue. The position argument is not sent and only tells the view which
 * row to drop on success. A server failure gives the view both the code and a fixed retry tip, an
 * exception shows its own message, and token callbacks are only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.DelCommentPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DelCommentLoadView;

import okhttp3.ResponseBody;

public class DelCommentPresenterImpl extends BasePresenterImpl<DelCommentLoadView> implements DelCommentPresenter {
    public DelCommentPresenterImpl(DelCommentLoadView baseView) {
        super(baseView);
    }

    @Override
    public void delComment(int position, String id) {
        addQueue(HttpManager.getInstance().getApiService().deleteCommentReply(getToken(),id), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().delSuccess(position);
            }

            @Override
            public void onFailed(int code, String desc) {
                getView().delError(code);
                getView().showTips("系统异常，请重试");
                Loger.e(code +"删除回复" +desc);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
                Loger.e("删除回复" +msg);
            }

            @Override
            public void onToken() {
                Loger.e("删除回复token");
            }
        });

    }
}
