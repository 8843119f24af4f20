/*
 * Polls the watch endpoint through ConnectManager, sending the current Rong IM user id together
 * with the ids of messages being acknowledged, and passes the resulting WatchEntity to the
 * WatchView. This presenter extends the raw BasePresenterImpl and recovers its view by casting
 * baseView, so the object given to the constructor must actually implement WatchView. Every
 * non-success callback, including the token one, ends in getWatchError with a message string.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.battleroom.WatchEntity;
import com.beltavex.archeryplus.http.ConnectManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.MessageRequest;
import com.beltavex.archeryplus.presenter.WatchPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.WatchView;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class WatchPresenterImpl extends BasePresenterImpl
        implements WatchPresenter {
    public WatchPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public WatchView getView() {
        return (WatchView) baseView;
    }

    @Override
    public void getWatch(String time, List<String> ackMessageIds) {
        MessageRequest request = new MessageRequest();
        request.setAckIds(ackMessageIds);
        request.setUserId(RongIMClient.getInstance().getCurrentUserId());
        // The request body is logged only when there is at least one id to acknowledge, so empty
        // polls stay out of the log.
        if(ackMessageIds.size()>0){
            Loger.e("watch参数" + JSON.toJSONString(request));
        }
        addQueue(ConnectManager.getInstance().getApiService().watch(time,request), new OnResponseListener<WatchEntity>() {
            @Override
            public void Success(WatchEntity watchEntity) {
                getView().getWatchSuccess(watchEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code + " watch" + msg);
                getView().getWatchError(msg);
            }

            @Override
            public void onException(String msg) {
                Loger.e("watch " + msg);
                getView().getWatchError(msg);
            }

            @Override
            public void onToken() {
                Loger.e("watch token");
                getView().getWatchError("token");
            }
        });
    }
}
