/*
 * Fetches the current match live data, with no token, and reports it to a MatchLiveLoadView. The
 * presenter is typed through the generic base, so no getView override is needed; success reaches
 * the view and is logged as JSON, failure passes only the code, exceptions show a tip, and a token
 * callback only logs.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.match.MatchLiveEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.MatchLivePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.MatchLiveLoadView;

public class MatchLivePresenterImpl extends BasePresenterImpl<MatchLiveLoadView> implements MatchLivePresenter {
    public MatchLivePresenterImpl(MatchLiveLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getMatchLive() {
        addQueue(HttpManager.getInstance().getApiService().getMatchLive(), new OnResponseListener<MatchLiveEntity>() {

            @Override
            public void Success(MatchLiveEntity matchLiveEntity) {

                getView().getMatchLiveSuccess(matchLiveEntity);
                Loger.e("比赛"+JSON.toJSONString(matchLiveEntity));
            }

            @Override
            public void onFailed(int code, String msg) {
                // The message is logged but not given to the view, which sees only the code.
                getView().getMatchLiveError(code);
                Loger.e(code+"比赛"+msg);

            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
                Loger.e("比赛");

            }

            @Override
            public void onToken() {
                Loger.e("比赛onToken");

            }
        });

    }
}
