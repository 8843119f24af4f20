/*
 * Loads one dry-goods detail record by id and reports the outcome to a DrygoodsDetailLoadView.
 * getDrygoodsDetail builds the API call with the session token and passes it to the inherited
 * addQueue together with a listener. The listener's callbacks each map one kind of outcome to a
 * single view method.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.drygoods.DrygoodsDetailEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DrygoodsDetailPresent;
import com.beltavex.archeryplus.view.DrygoodsDetailLoadView;

public class DrygoodsDetailPresentImpl extends BasePresenterImpl<DrygoodsDetailLoadView> implements DrygoodsDetailPresent {
    public DrygoodsDetailPresentImpl(DrygoodsDetailLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getDrygoodsDetail(String dryGoodsId) {
        // The id goes to the API unchanged. A no-network result and an exception both end in the
        // same fixed tip text, so the view shows one message for both.
        addQueue(HttpManager.getInstance().getApiService().getDrygoodsDetail(getToken(), dryGoodsId), new OnNetResponseListener<DrygoodsDetailEntity>() {
            @Override
            public void Success(DrygoodsDetailEntity entity) {
                getView().getDrygoodsDetailSuccess(entity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                // Only the response code reaches the view; responseMsg is not passed on here.
                getView().getDrygoodsError(responseCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String exceptionMsg) {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }
        });
    }
}
