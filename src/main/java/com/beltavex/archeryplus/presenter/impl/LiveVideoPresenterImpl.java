/*
 * Loads the recorded live videos for one openId and passes them to a LiveVideoLoadView. A single
 * token-bearing request goes through addQueue; success hands the entity to the view and logs it as
 * JSON, while failure and exception both switch the view to its error page, the exception case
 * also showing the message as a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.history.LiveVideoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.LiveVideoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LiveVideoLoadView;

public class LiveVideoPresenterImpl extends BasePresenterImpl implements LiveVideoPresenter {
    public LiveVideoPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getLiveVideo(String openId) {

        addQueue(HttpManager.getInstance().getApiService().getHistoryLive(getToken(),openId), new OnResponseListener<LiveVideoEntity>() {

            @Override
            public void Success(LiveVideoEntity liveVideoEntity) {
                // The view receives the entity first; the JSON dump via fastjson only goes to the
                // log and does not change what the view gets.
                getView().getHistorySuccess(liveVideoEntity);
                Loger.e("个人录播"+JSON.toJSONString(liveVideoEntity));
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg+"获取个人直播回顾"+code);
                getView().showErrorPage();
            }

            @Override
            public void onException(String msg) {

                getView().showErrorPage();
                getView().showTips(msg);
                Loger.e("获取个人直播回顾"+msg);
            }

            @Override
            public void onToken() {
                Loger.e("获取个人直播回顾 token");
            }
        });
    }

    @Override
    public LiveVideoLoadView getView() {
        return (LiveVideoLoadView) baseView;
    }
}
