/*
 * Requests one page of the live-stream list and forwards it to a LiveListLoadView. getView narrows
 * the raw base view with a cast, so the constructor must receive a LiveListLoadView. Success
 * passes the entity to the view and then logs it as JSON. No network calls showNetError, a failed
 * reply is logged and its code goes to showServerError, and an exception passes 0.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.live.LiveListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LiveListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveListLoadView;

public class LiveListPresenterImpl extends BasePresenterImpl implements LiveListPresenter {
    public LiveListPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public LiveListLoadView getView() {
        return (LiveListLoadView) baseView;
    }

    @Override
    public void getLive(int page, int pageSize) {
        // Paged with page and pageSize as given (getLiveList takes pageSize first), and no token is
        // sent.
        addQueue(HttpManager.getInstance().getApiService().getLiveList(pageSize, page), new OnNetResponseListener<LiveListEntity>() {
            @Override
            public void Success(LiveListEntity liveListEntity) {
                getView().getLiveListSuccess(liveListEntity);
                // The entity is serialized to JSON on every success, after the view has already
                // received it.
                Loger.e("直播列表 "+ JSON.toJSONString(liveListEntity));
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code+"直播列表错误"+msg);
                // The view gets the server's code here; exceptions below report 0 instead.
                getView().showServerError(code);
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
                Loger.e("直播列表异常"+msg);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onToken() {

            }
        });
    }
}
