/*
 * Loads one page of the home battle list, either online or offline battles, and passes it to a
 * BattleAllLoadView. getEdu chooses the list kind, and send queues the call with a listener that
 * maps each outcome onto a view method.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.live.BattleAllEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BattleAllPresent;
import com.beltavex.archeryplus.view.BattleAllLoadView;

import retrofit2.Call;

public class BattleAllPresentImpl extends BasePresenterImpl<BattleAllLoadView> implements BattleAllPresent{

    public BattleAllPresentImpl(BattleAllLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getEdu(int type, int page, int num) {
        Call call = null;
        // type 0 asks for "online", and any other value, such as 1 or -1, asks for "offline".
        if (type == 0){
            call = HttpManager.getInstance().getApiService().getHomeBattleListByType(getToken(),"online",page,num);
        }else {
            call = HttpManager.getInstance().getApiService().getHomeBattleListByType(getToken(),"offline",page,num);
        }
        send(call);
    }



    private void send(Call<BattleAllEntity> call){
        addQueue(call, new OnNetResponseListener<BattleAllEntity>() {
            @Override
            public void Success(BattleAllEntity obj) {
                getView().getEduListSuccess(obj);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showServerError(code);
            }

            // A 401 leaves the view unchanged.
            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                // Transport failures reach onFailed with code 0 first, so for them
                // showServerError(0) runs twice.
                getView().showServerError(0);

            }
        });
    }


}
