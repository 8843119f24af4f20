/*
 * Declares video upload calls over BasePresenter that work with an OssEntity passed in through
 * setOssEntity, and only init returns a value, a boolean.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.entity.OssEntity;

public interface UploadVideoPresenter extends BasePresenter {

    void initOss();

    boolean init();

    void uploadVideo(String file);

    void uploadVideoJf(String file);

    void setOssEntity(OssEntity entity);

}
