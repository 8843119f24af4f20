/*
 * Fetches the camera list for the token from getToken() and hands the CameraEntity to
 * CameraListView. Errors become tips: a fixed server-error text for failures, a fixed network text
 * when offline, and the raw exception text otherwise.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.CameraEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CameraListPresent;
import com.beltavex.archeryplus.view.CameraListView;

public class CameraListPresentImpl extends BasePresenterImpl<CameraListView> implements CameraListPresent {


    public CameraListPresentImpl(CameraListView view) {
        super(view);
    }

    /**
     * Takes no parameters, so there is no paging. Each call queues a new request, and each success
     * calls getCameraListSuccess again with the full entity.
     */
    @Override
    public void getMyCameraList() {
        addQueue(HttpManager.getInstance().getApiService().getMyCamera(getToken()), new OnNetResponseListener<CameraEntity>() {
            @Override
            public void Success(CameraEntity cameraEntity) {
                getView().getCameraListSuccess(cameraEntity);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String exception) {
                getView().showTips(exception);
            }
        });
    }
}
