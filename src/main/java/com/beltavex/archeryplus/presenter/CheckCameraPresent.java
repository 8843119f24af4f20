/*
 * Presenter contract checking a camera for an action and a CameraType.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.train.CameraType;

public interface CheckCameraPresent extends BasePresenter {
    void checkCamera(int action, CameraType gainCard);
}
