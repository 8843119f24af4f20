/*
 * Fetches the data for one battle id and reports it to a BattleDataView through the
 * OnNetResponseListener path of the base class. HTTP errors, a 401 included, become
 * getBattleDataError with a status code, while network and transport problems are shown as tips.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.data.battle.BattleData;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BattleDataPresent;
import com.beltavex.archeryplus.view.BattleDataView;

public class BattleDataPresentImpl extends BasePresenterImpl<BattleDataView> implements BattleDataPresent{


    public BattleDataPresentImpl(BattleDataView baseView) {
        super(baseView);
    }

    @Override
    public void getBattleData(String id) {
        addQueue(HttpManager.getInstance().getApiService().getBattleData(getToken(), id), new OnNetResponseListener<BattleData>() {
            @Override
            public void Success(BattleData obj) {
                getView().getBattleDataSuccess(obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                // code is the HTTP status, or 0 when a transport failure arrives here before
                // onException.
                getView().getBattleDataError(code);
            }

            // A 401 calls only onToken, so the view is told of it as an error.
            @Override
            public void onToken() {
                getView().getBattleDataError(401);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips(NETWORK);
            }

            @Override
            public void onException(String msg) {
                // msg is the text the base class picks per exception type, such as the timeout
                // message.
                getView().showTips(msg);
            }
        });
    }
}
