/*
 * Binds or unbinds a camera for the current user, sending the id taken from the given CameraType.
 * Each call queues one request. On success the view gets back the same position and CameraType it
 * was called with, so it can update the matching list item without a lookup. Failures become fixed
 * tips, and token errors are ignored.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.BindCameraPresent;
import com.beltavex.archeryplus.view.BindCameraView;

import okhttp3.ResponseBody;

public class BindCameraPresentImpl extends BasePresenterImpl<BindCameraView> implements BindCameraPresent{
    public BindCameraPresentImpl(BindCameraView baseView) {
        super(baseView);
    }

    @Override
    public void bindCamera(int posotion, CameraType cameraType) {
        // The response body is not read; any successful response counts as bound.
        addQueue(HttpManager.getInstance().getApiService().bindCamera(getToken(),cameraType.getId()), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
               getView().bindSuccess(posotion,cameraType);
            }

            // Binding shows only a tip on failure, while unBindCamera also passes the code to
            // unBindError.
            @Override
            public void onFailed(int code, String msg) {
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String desc) {
                // The exception description is shown to the user as it is.
                getView().showTips(desc);
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void unBindCamera(int posotion, CameraType cameraType) {
        addQueue(HttpManager.getInstance().getApiService().unBindCamera(getToken(),cameraType.getId()), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().unBindSuccess(posotion,cameraType);
            }

            // The code reaches the view through unBindError before the generic tip is shown.
            @Override
            public void onFailed(int code, String msg) {
                getView().unBindError(code);
                getView().showTips("服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }

            @Override
            public void onException(String desc) {
                getView().showTips(desc);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
