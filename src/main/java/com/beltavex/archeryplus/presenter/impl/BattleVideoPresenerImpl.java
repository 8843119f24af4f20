/*
 * Loads the recorded data of one history battle by id and shows it in a BattleVideoView. The class
 * extends the raw BasePresenterImpl and casts the stored baseView in getView, so the view passed
 * to the constructor must also implement BattleVideoView or the first callback throws
 * ClassCastException. It uses OnResponseListener, which has no no-network callback here, and both
 * the failure and the exception paths end in showErrorPage.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.history.BattleVideoEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.BattleVideoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BattleVideoView;

public class BattleVideoPresenerImpl extends BasePresenterImpl implements BattleVideoPresenter{
    public BattleVideoPresenerImpl(BaseLoadView baseView){super(baseView);}

    @Override
    public BattleVideoView getView() {
        return (BattleVideoView) baseView;
    }

    @Override
    public void getBattleVideo(String id) {
        addQueue(HttpManager.getInstance().getApiService().getHistoryBattle(getToken(),id), new OnResponseListener<BattleVideoEntity>() {
            @Override
            public void Success(BattleVideoEntity battleVideoEntity) {
                getView().getBattleVideoSuccess(battleVideoEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(msg+"个人对战直播"+code);
                getView().showErrorPage();
            }

            @Override
            public void onException(String desc) {
                // An exception both replaces the content with the error page and shows its
                // description as a tip.
                getView().showErrorPage();
                Loger.e("个人对战直播"+desc);
                getView().showTips(desc);
            }

            @Override
            public void onToken() {
                Loger.e("个人对战直播token");
            }
        });
    }
}
