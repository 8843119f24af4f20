/*
 * Declares upload calls for one path or several, each taking an Alibaba Cloud OSS client and a
 * bucket string, plus an argument-free cancleUpload.
 */
package com.beltavex.archeryplus.presenter;

import com.alibaba.sdk.android.oss.OSS;

import java.util.List;

public interface UploadFilePresent extends BasePresenter {

    void uploadFile(OSS oss, String bucket, String path);

    void cancleUpload();

    void uploadMore(OSS oss,String bucket, List<String> paths);
}
