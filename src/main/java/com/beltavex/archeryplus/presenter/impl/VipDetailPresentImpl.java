/*
 * Fetches the current user's VIP details using the session token and passes either the entity or
 * the failure code and message to the VipDetailView. Of the other outcomes, a lost network and an
 * exception each show a fixed tip, and the token callback does nothing.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.vip.VipDetailEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.VipDetailPresent;
import com.beltavex.archeryplus.view.VipDetailView;

public class VipDetailPresentImpl extends BasePresenterImpl<VipDetailView>
        implements VipDetailPresent {
    public VipDetailPresentImpl(VipDetailView baseView) {
        super(baseView);
    }

    @Override
    public void getVipDetail() {
        addQueue(HttpManager.getInstance().getApiService().getVipDetail(getToken()),
                new OnNetResponseListener<VipDetailEntity>() {
                    @Override
                    public void Success(VipDetailEntity vipDetailEntity) {
                        getView().getVipDetailSuccess(vipDetailEntity);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().getVipDetailError(code,msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showTips("网络异常，请检查网络!");
                    }

                    @Override
                    public void onException(String msg) {
                        getView().showTips("服务器异常，请重试!");
                    }

                    @Override
                    public void onToken() {

                    }
                });
    }
}
