/*
 * Callbacks for binding and unbinding a camera: both successes echo the index and the CameraType,
 * and both failures give only an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.CameraType;

public interface BindCameraView extends BaseTipsView {
    void bindSuccess(int index, CameraType type);

    void bindError(int errorCode);

    void unBindSuccess(int index, CameraType type);

    void unBindError(int errorCode);
}
