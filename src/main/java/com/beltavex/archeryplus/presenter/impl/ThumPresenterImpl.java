/*
 * Likes and unlikes a post for the current user. Both methods send the token and post id through
 * the API service and map each callback to the view. Success and failure go to their own view
 * methods, a missing network shows a fixed tip, and an exception goes to the error method with
 * code 0. The two flows are mirror images, so a change to one needs a matching change in the other
 * to keep them alike.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ThumLoadView;

import okhttp3.ResponseBody;

/**
 * 帖子点赞 / 取消点赞
 */
public class ThumPresenterImpl extends BasePresenterImpl<ThumLoadView> implements ThumPresenter {

    public ThumPresenterImpl(ThumLoadView baseView) {
        super(baseView);
    }

    @Override
    public void thumUp(String postId) {
        addQueue(HttpManager.getInstance().getApiService().thumup(getToken(), postId),
                new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody response) {
                        getView().thumpupSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The server's code reaches the view, while the message only goes to the
                        // log.
                        getView().thumpupError(code);
                        Loger.e(code + "点赞" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        // An exception has no server code, so 0 is passed, and a server reply with
                        // code 0 would look the same to the view.
                        getView().thumpupError(0);
                        Loger.e("点赞" + msg);
                    }

                    // A token callback only logs, and the view is not told.
                    @Override
                    public void onToken() {
                        Loger.e("点赞token");
                    }
                });
    }

    @Override
    public void unThumUp(String postId) {
        addQueue(HttpManager.getInstance().getApiService().unThumup(getToken(), postId),
                new OnNetResponseListener<ResponseBody>() {
                    @Override
                    public void Success(ResponseBody response) {
                        getView().unThumpupSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Same handling as the like failure, routed to the unlike error method.
                        getView().unThumpupError(code);
                        Loger.e(code + "取消点赞" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        getView().unThumpupError(0);
                        Loger.e("取消点赞" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("取消点赞token");
                    }
                });
    }
}
