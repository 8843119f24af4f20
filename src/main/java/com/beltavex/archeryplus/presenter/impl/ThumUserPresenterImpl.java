/*
 * Fetches one page of the users who liked a post and hands it to the view. No token is sent,
 * unlike the like calls. A failure reports the code both to getThumUserError and to
 * showServerError, so the view hears of it twice. An exception only calls getThumUserError with 0,
 * and a missing network only calls showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.ThumUserEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ThumUserPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ThumUserLoadView;

/**
 * 帖子的点赞用户列表（分页）
 */
public class ThumUserPresenterImpl extends BasePresenterImpl<ThumUserLoadView> implements ThumUserPresenter {

    public ThumUserPresenterImpl(ThumUserLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getThumUser(String key, int msgid, int sessionId) {
        // key = post id, msgid = pageStart, sessionId = pageSize
        addQueue(HttpManager.getInstance().getApiService().getThumUser(key, msgid, sessionId),
                new OnNetResponseListener<ThumUserEntity>() {
                    // The three arguments reach the API in the order they arrive, so swapping the
                    // page values at the call site swaps them in the request.
                    @Override
                    public void Success(ThumUserEntity response) {
                        getView().getThumUserSuccess(response);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getThumUserError(code);
                        getView().showServerError(code);
                        Loger.e(code + "点赞用户" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String msg) {
                        // No code exists for an exception, so 0 is passed, and showServerError is
                        // not called on this path.
                        getView().getThumUserError(0);
                        Loger.e("点赞用户" + msg);
                    }

                    @Override
                    public void onToken() {
                        // A token callback only logs, and the view is not told.
                        Loger.e("点赞用户token");
                    }
                });
    }
}
