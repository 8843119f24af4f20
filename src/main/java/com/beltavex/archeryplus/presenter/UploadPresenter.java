/*
 * Declares ten void upload calls over BasePresenter, and all but one take an OSS client, passed in
 * a parameter named json.
 */
package com.beltavex.archeryplus.presenter;

import android.graphics.Bitmap;

import com.alibaba.sdk.android.oss.OSS;

import java.io.File;
import java.util.List;

public interface UploadPresenter extends BasePresenter {

    /**
     * This is the only call without an OSS client, and uploadHead(OSS, String) overloads it.
     */
    void uploadHead(String paths);

    /**
     * This call and uploadCaptureImage take an in-memory Bitmap rather than a path string.
     */
    void uploadImage(OSS json, Bitmap bitmap);

    void uploadCaptureImage(OSS json, Bitmap bitmap);

    void uploadFile(OSS json, String type, String path);

    void uploadTrain(OSS json, String path);

    void uploadHead(OSS json, String encodedCredential);

    void uploadImages(OSS json,List<String> path) ;

    /**
     * Adds a type string in front of the path list, unlike the two-argument overload.
     */
    void uploadImages(OSS json,String type, List<String> paths) ;

    void  uploadTopics(OSS json, List<String> path);

    /**
     * Takes File objects, unlike the path string lists above.
     */
    void uploadMoreFile(OSS json, List<File> paths);
}
