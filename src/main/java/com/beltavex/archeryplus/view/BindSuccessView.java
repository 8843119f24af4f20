/*
 * Success-only callbacks for camera bind and unbind, each echoing the index and the CameraType,
 * with messages sent through showTips.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.CameraType;

public interface BindSuccessView extends BaseTipsView {
    void bindCameraSuccess(int index, CameraType type);

    void unBindCameraSuccess(int index, CameraType type);
}
