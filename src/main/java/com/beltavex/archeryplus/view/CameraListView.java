/*
 * Callbacks for loading a CameraEntity, or failing with a code and a message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.train.CameraEntity;

public interface CameraListView extends BaseTipsView {
    void getCameraListSuccess(CameraEntity cameraEntity);

    void getCameraListError(int code, String msg);
}
