/*
 * Presenter contract binding or unbinding a camera by its id and CameraType.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.train.CameraType;

public interface BindCameraPresent extends BasePresenter {
    void bindCamera(int cameraId, CameraType type);
    void unBindCamera(int cameraId,CameraType type);
}
