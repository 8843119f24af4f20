/*
 * Claims a bonus for a given days value and shows the result in a BonusView. Only days goes into
 * the BonusRequest. The call is queued directly on the CallManager singleton rather than through
 * the presenter's own addQueue. getView casts the raw baseView, so the constructor's view must
 * implement BonusView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.check.BonusEntity;
import com.beltavex.archeryplus.http.CallManager;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.BonusRequest;
import com.beltavex.archeryplus.presenter.BonusPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.BonusView;

import retrofit2.Call;

public class BonusPresenterImpl extends BasePresenterImpl implements BonusPresenter{

    public BonusPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public BonusView getView() {
        return (BonusView) baseView;
    }

    @Override
    public void getBonus(int first,int second, int third,String days) {
        Loger.e("领取礼包");
        BonusRequest bonusRequest = new BonusRequest();
        bonusRequest.setDays(days);
        Call<BonusEntity> call = HttpManager.getInstance().getApiService().getBonus(getToken(),bonusRequest);
        CallManager.getInstance().addQueue(call, new OnResponseListener<BonusEntity>() {
            @Override
            public void Success(BonusEntity bonusEntity) {
                // The view is updated before the entity is logged as JSON.
                getView().getBonusSuccess(bonusEntity);
                Loger.e(JSON.toJSONString(bonusEntity));
            }

            @Override
            public void onFailed(int code, String msg) {
                // Status 400 gets its own tip and any other code gets a general failure tip; the
                // log line sits outside the if-else and runs for every failure, whatever the code.
                if(code == 400)
                getView().showTips("已领取");
                else getView().showTips("领取失败");
                    Loger.e(msg+"礼包"+code);
            }

            @Override
            public void onException(String desc) {
                getView().showTips(desc);
            }

            @Override
            public void onToken() {
                Loger.e("礼包onToken");
            }
        });
    }
}
