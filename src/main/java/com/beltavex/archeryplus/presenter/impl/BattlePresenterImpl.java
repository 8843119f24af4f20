/*
 * Loads battle history lists for a BattleHistoryView. Three requests share one listener pattern:
 * the current user's history, the record of a given user id, and another user's history, each
 * paged by a start value and a count. Every outcome except a 401 dismisses the loading dialog, and
 * a 401 shows the login dialog instead. The base type is used raw, so getView casts the stored
 * view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.BattleHistoryEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BattlePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BattleHistoryView;

public class BattlePresenterImpl extends BasePresenterImpl implements BattlePresenter {


    public BattlePresenterImpl(BaseLoadView view) {
        super(view);
    }



    @Override
    public void getBattleHistory(int page, int num) {
        addQueue(HttpManager.getInstance().getApiService().getBattleHistory(getToken(), page, num), new OnNetResponseListener<BattleHistoryEntity>() {
            @Override
            public void Success(BattleHistoryEntity obj) {
                // The requested count num is handed back to the view together with the result.
                getView().getBattleSuccess(num, obj);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Order of calls: the request-specific error, then the dialog is dismissed, then
                // the generic server error for the same code.
                getView().getBattleError(code);
                getView().dismissDialog();
                getView().showServerError(code);
                Loger.e(code+"获取对战历史失败"+msg);
            }

            @Override
            public void onToken() {
                Loger.e("获取对战历史token");
                // The loading dialog is not dismissed on a 401.
                getView().showLoginDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
                getView().dismissDialog();
            }

            @Override
            public void onException(String msg) {
                Loger.e("获取对战历史异常"+msg);
                // A transport failure has already passed through onFailed with code 0, so
                // getBattleError(0) and showServerError(0) ran before this call.
                getView().showServerError(0);
                getView().dismissDialog();
            }
        });

    }

    @Override
    public void getBattleHistory(String userId, int page, int num) {
        // Handled the same way as the previous method, but the server is asked for the record of
        // userId.
        addQueue(HttpManager.getInstance().getApiService().getBattleRecord(getToken(),userId, page, num), new OnNetResponseListener<BattleHistoryEntity>() {
            @Override
            public void Success(BattleHistoryEntity obj) {
                getView().getBattleSuccess(num, obj);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getBattleError(code);
                getView().dismissDialog();
                getView().showServerError(code);
                Loger.e(code+"获取对战历史失败"+msg);
            }

            @Override
            public void onToken() {
                Loger.e("获取对战历史token");
                // As in the other requests, a 401 shows the login dialog without dismissing the
                // loading dialog.
                getView().showLoginDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
                getView().dismissDialog();
            }

            @Override
            public void onException(String msg) {
                Loger.e("获取对战历史异常"+msg);
                getView().showServerError(0);
                getView().dismissDialog();
            }
        });

    }

    @Override
    public void getOtherBattleHistory(String userId, int pageStart, int num) {
        // Results go to the separate getOtherBattle callbacks, and num is not passed back.
        addQueue(HttpManager.getInstance().getApiService().getOtherBattleHistory(getToken(),userId, pageStart, num), new OnNetResponseListener<BattleHistoryEntity>() {
            @Override
            public void Success(BattleHistoryEntity obj) {
              getView().getOtherBattleSuccess(obj);
              getView().dismissDialog();
            }

            @Override
            public void onFailed(int code, String msg) {
                // code is the HTTP status, or 0 for a transport failure.
                getView().getOtherBattleError(code);
                getView().dismissDialog();
                getView().showServerError(code);
                Loger.e(code+"获取对战历史失败"+msg);
            }

            @Override
            public void onToken() {
                Loger.e("获取对战历史token");
                getView().showLoginDialog();
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
                getView().dismissDialog();
            }

            @Override
            public void onException(String msg) {
                Loger.e("获取对战历史异常"+msg);
                getView().showServerError(0);
                getView().dismissDialog();
            }
        });
    }

    @Override
    public BattleHistoryView getView() {
        // The cast throws ClassCastException if the constructor was given a BaseLoadView that is
        // not a BattleHistoryView.
        return (BattleHistoryView) super.getView();
    }
}
