/*
 * Callbacks for a camera check: success echoes the index and the CameraType, and failure gives a
 * code and a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.CameraType;

public interface CheckCameraView extends BaseTipsView {
    void checkSuccess(int index, CameraType type);

    void checkError(int code, String msg);
}
