/*
 * Loads the education banner and reports it to an EduBannerLoadView. getBanner queues the request
 * through addQueue, and the listener routes success, server failure, lost network and exceptions
 * to the view. getHome, required by BannerPresenter, has an empty body.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.edu.EduBannerEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BannerPresenter;
import com.beltavex.archeryplus.view.EduBannerLoadView;

public class EduBannerPresentImpl extends BasePresenterImpl<EduBannerLoadView> implements BannerPresenter {
    public EduBannerPresentImpl(EduBannerLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getHome(int updateTime) {

    }

    @Override
    public void getBanner() {
        // getEduBanner takes no token argument, so this request is built from nothing but the API
        // service.
        addQueue(HttpManager.getInstance().getApiService().getEduBanner(), new OnNetResponseListener<EduBannerEntity>() {
            @Override
            public void Success(EduBannerEntity entity) {
                getView().getEduBannerSuccess(entity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                // Both code and message reach the view, so it can show the server's own text.
                getView().getEduBannerError(responseCode, responseMsg);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String exceptionMsg) {
                // The raw exception message is shown to the user as the tip.
                getView().showTips(exceptionMsg);
            }

            @Override
            public void onToken() {

            }
        });

    }


}
