/*
 * Starts and stops a live broadcast and reports the outcome to a LiveLoadView. startLive builds a
 * title request and queues it through the base addQueue. stopLive builds a stop call and passes it
 * to the private live helper, which queues it through CallManager directly. Both send the token
 * from getToken(); failures are logged and show a fixed tip, and exceptions show their own
 * message. A token error is only logged on start, but on stop it also calls noToken.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.http.CallManager;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.TitleRequest;
import com.beltavex.archeryplus.presenter.LivePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveLoadView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 直播
 */

public class LivePresenterImpl extends BasePresenterImpl implements LivePresenter {
    public LivePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    /**
     * The base view field is cast, so the constructor must be given a LiveLoadView.
     */
    @Override
    public LiveLoadView getView() {
        return (LiveLoadView) baseView;
    }

    @Override
    public void startLive(String path) {
        TitleRequest titleRequest = new TitleRequest();
        // A null or empty path leaves the title unset in the request; TextUtils.isEmpty covers
        // both cases.
        if (!TextUtils.isEmpty(path)) {
            titleRequest.setTitle(path);
        }
        addQueue(HttpManager.getInstance().getApiService().startLive(getToken(), titleRequest), new OnResponseListener<LiveEntity>() {
            @Override
            public void Success(LiveEntity liveEntity) {
                // titleRequest is captured by the listener, so the logged title is the one built
                // above.
                Loger.e(titleRequest.getTitle()+" "+ JSON.toJSONString(liveEntity));
                getView().startLiveSuccess(liveEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code+"开始直播"+msg);
                getView().showTips("服务器异常,无法直播");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {
                Loger.e("token error");
            }
        });
    }

    @Override
    public void stopLive() {
        live(HttpManager.getInstance()
                .getApiService()
                .stopLive(getToken()), false);
    }

    /**
     * Only stopLive calls this, with isStart false, so stopLiveSuccess is reached on each
     * successful stop; with true the same logging runs but the view is told nothing.
     */
    private void live(Call<ResponseBody> call, boolean isStart) {
        CallManager.getInstance().addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                // string() reads the whole body; if reading fails, the IOException is printed and
                // stopLiveSuccess is still called below.
                try {
                    Loger.e("结束直播"+responseBody.string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!isStart) getView().stopLiveSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed stop is logged and shown to the user, as the stream may still be live.
                Loger.e(code+"结束直播"+msg);
                getView().showTips("服务器异常,无法结束直播");
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {
                Loger.e("结束直播token error");
                getView().noToken();
            }
        });
    }
}
