/*
 * Loads the details of one battle through the OnResponseListener path and shows them on a
 * BattleDetailView. The request is sent only if the cached login holds an access token; otherwise
 * the view is asked to show the login dialog. The class extends the raw base type, so getView is
 * overridden to cast the stored view.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.battle.BattleDetailBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BattleDetailPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BattleDetailView;

public class BattleDetailPresenterImpl extends BasePresenterImpl implements BattleDetailPresenter {

    public BattleDetailPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getBattleDetail(String id) {
        // Only the cached login bean is checked here, so a token kept only in preferences still
        // leads to the login dialog, even though getToken would fall back to that token.
        if (DemoCache.getLoginBean()!=null&&!TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())){
            addQueue(HttpManager.getInstance().getApiService().getBattleDetail(getToken(),id), new OnResponseListener<BattleDetailBean>() {
                @Override
                public void Success(BattleDetailBean obj) {
                    Loger.e(JSON.toJSONString(obj));
                    getView().getDetailSuccess(obj);
                }

                // Non-401 errors are logged and shown to the view as a tip.
                @Override
                public void onFailed(int code, String msg) {
                    Loger.e(code+"对战详情失败"+msg);
                    // For this listener type, msg is the HTTP status message, not the error body.
                    getView().showTips(msg);
                }

                @Override
                public void onToken() {
                    Loger.e("对战详情token");
                    // An expired token and a missing token both end at the same login dialog.
                    getView().showLoginDialog();
                }

                @Override
                public void onException(String msg) {
                    Loger.e("对战详情"+msg);
                    getView().showTips(msg);
                }
            });
        }else {
            getView().showLoginDialog();

            Loger.e("token");
        }
    }

    @Override
    public BattleDetailView getView() {
        // The cast throws ClassCastException if the constructor was given a BaseLoadView that is
        // not a BattleDetailView.
        return (BattleDetailView) super.getView();
    }
}
