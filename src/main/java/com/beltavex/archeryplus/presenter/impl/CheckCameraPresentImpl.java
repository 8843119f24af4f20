/*
 * Asks the server to check one camera type for the token from getToken(). The server's CameraType
 * goes back to CheckCameraView together with the list position of the row that started the check.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.CheckCameraPresent;
import com.beltavex.archeryplus.view.CheckCameraView;

public class CheckCameraPresentImpl extends BasePresenterImpl<CheckCameraView> implements CheckCameraPresent {


    public CheckCameraPresentImpl(CheckCameraView view) {
        super(view);
    }


    /**
     * Only type.getId() is sent, so a null type throws NullPointerException before anything is
     * queued. Server failures and a lost network become fixed tips, and exceptions show their own
     * text.
     */
    @Override
    public void checkCamera(final int position, CameraType type) {

        addQueue(HttpManager.getInstance().getApiService().checkCamera(getToken(), type.getId()), new OnNetResponseListener<CameraType>() {
            @Override
            public void Success(CameraType cameraType) {
                getView().checkSuccess(position,cameraType);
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
