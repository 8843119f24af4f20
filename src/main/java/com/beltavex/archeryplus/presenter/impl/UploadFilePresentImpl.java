/*
 * Uploads images to OSS buckets for an UploadFileLoadView, either one file or a list sent one
 * after another. Each local file is stored under a key built from ArcheryApp.PREFIX, the user id
 * and the current time. Its URL is assembled from the bucket name and the Shanghai endpoint host.
 * OSS calls back on its own threads, so view calls from callbacks are posted through the handler.
 * For lists, a map from index to URL tracks progress, and the first failure reports finished URLs
 * alongside untouched paths.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.presenter.UploadFilePresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.UploadFileLoadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class UploadFilePresentImpl extends BasePresenterImpl<UploadFileLoadView> implements UploadFilePresent {

    public static String prefix = "";

    public static final String HEAD_URL = "http://avatar-bucket.example/";
    public static final String TRAIN_URL = "http://training-bucket.example/";
    public static final String TOPIC_URL = "http://topic-bucket.example/";
    private final String END_POINT = Url.OSS_ENDPOINT;

    private OSS oss;

    public UploadFilePresentImpl(UploadFileLoadView baseView) {
        super(baseView);
    }

    /**
     * Created with the presenter, so it posts to that thread's looper; the progress and completion
     * callbacks route their view updates through it.
     */
    Handler handler = new Handler();

    @Override
    public void uploadFile(OSS oss, final String bucketName, String filePath) {
        // Without a client nothing is sent: the view gets an error message and the method returns
        // before any progress is shown.
        if (oss == null) {
            getView().uploadImageError("系统异常，请重试");
            return;
        }
        this.oss = oss;
        final File file = new File(filePath);
        final long length = file.length();
        // The arguments are item index, item count, bytes sent and bytes total, so a single upload
        // always reports as item 1 of 1, starting at 0 bytes.
        getView().updateProgress(1, 1, 0, length);

        // A path beginning with http is treated as already uploaded and returned unchanged,
        // without any OSS request.
        if (filePath.startsWith("http")) {
            getView().uploadSuccess(filePath);
            getView().dismissDialog();
            return;
        } else {
            // Key example: for user id 42 the object key becomes PREFIX followed by "42/", the
            // current milliseconds and ".jpg".
            final String url = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".jpg";
            PutObjectRequest put = new PutObjectRequest(bucketName, url, filePath);

            Loger.e("上传图片");

            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    Loger.e(currentSize + "onProgress" + totalSize);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getView().updateProgress(1, 1, currentSize, totalSize);
                        }
                    });
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String fileUrl = "http://" + bucketName + ".oss-cn-shanghai.aliyuncs.com/" + url;
                            Loger.e("上传成功" + fileUrl);
                            getView().dismissDialog();
                            getView().uploadSuccess(fileUrl);
                        }
                    });

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Loger.e(String.valueOf(clientExcepion) + serviceException);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A single-file failure dismisses the dialog and then reports through
                            // uploadMoreError with an empty list.
                            ArrayList<String> failedImages = new ArrayList<>();
                            getView().dismissDialog();
                            getView().uploadMoreError(failedImages);
                        }
                    });
                    // 请求异常
                    if (clientExcepion != null) {
                        Loger.e(clientExcepion.toString());
                    }
                    if (serviceException != null) {
                        Loger.e(serviceException.getErrorCode());
                        Loger.e(serviceException.getRequestId());
                        Loger.e(serviceException.getHostId());
                        Loger.e(serviceException.getRawMessage());
                    }
                }
            });
        }


    }


    @Override
    public void uploadMore(final OSS oss, String bucketName, final List<String> filePaths) {
        if (oss == null) {
            getView().uploadMoreError(filePaths);
            return;
        }
        this.oss = oss;

        // Every index starts as an empty string, which checkMap counts as not yet uploaded; OSS
        // callbacks write to this map while posted tasks read it.
        final ConcurrentHashMap<Integer, String> map = new ConcurrentHashMap<>();
        for (int i = 0; i < filePaths.size(); i++) {
            map.put(i, "");
        }
        // Uploading begins at index 0, and each later index starts only after the previous one has
        // succeeded.
        upload(bucketName, filePaths, map, 0, filePaths.size());
    }

    /**
     * Counts the entries holding a non-empty string; when that count equals size it posts
     * dismissDialog and uploadMoreSuccess with those strings and returns true. Example: three
     * paths with slots 0 and 1 filled give 2 of 3, so it returns false and posts nothing.
     */
    private boolean checkMap(ConcurrentHashMap<Integer, String> map, int size) {
        final List<String> finalImages = new ArrayList<>();
        for (Integer i : map.keySet()) {
            if (map.get(i) != null && !TextUtils.isEmpty(map.get(i))) {
                finalImages.add(map.get(i));
            }
        }
        if (finalImages.size() == size) {
            Loger.e("全部上传成功" + finalImages.size());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getView().dismissDialog();
                    getView().uploadMoreSuccess(finalImages);
                }
            });
            return true;

        } else {
            return false;
        }
    }


    /**
     * current must be below total, since filePaths.get(current) runs first; total is the list
     * size.
     */
    private void upload(final String bucketName, final List<String> filePaths, final ConcurrentHashMap<Integer, String> map, final int current, final int total) {
        final String filePath = filePaths.get(current);
        // A path equal to "1" or starting with http is stored as is without uploading. The method
        // then recurses synchronously to the next index, or runs checkMap when this was the last
        // one.
        if ("1".equals(filePath) || filePath.startsWith("http")) {
            map.put(current, filePath);
            if (current == total - 1) {
                checkMap(map, total);
            } else {
                upload(bucketName, filePaths, map, current + 1, total);
            }
            return;
        }

        final File file = new File(filePath);
        long length = file.length();
        // Progress shows as item current + 1 of total, so index 0 of 3 appears as 1 of 3.
        getView().updateProgress(current + 1, total, 0, length);

        final String url = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        PutObjectRequest put = new PutObjectRequest(bucketName, url, filePath);

        Loger.e("上传图片" + current);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().updateProgress(current + 1, total, currentSize, totalSize);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String fileUrl = "http://" + bucketName + ".oss-cn-shanghai.aliyuncs.com/" + url;
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // Filling the slot before checkMap lets the final success find every entry filled
                // and trigger uploadMoreSuccess; otherwise the next index is posted to the handler
                // thread.
                map.put(current, fileUrl);
                Loger.e(current + "上传成功" + map.get(current));
                if (!checkMap(map, filePaths.size())) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            upload(bucketName, filePaths, map, current + 1, total);
                        }
                    });
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Loger.e(String.valueOf(clientExcepion) + serviceException);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each index contributes its filled URL, or its original path when still
                        // empty, so the list has one entry per input path for a retry.
                        List<String> finalImages = new ArrayList<>();
                        for (Integer i : map.keySet()) {
                            if (map.get(i) != null && !TextUtils.isEmpty(map.get(i))) {
                                finalImages.add(map.get(i));
                            } else {
                                finalImages.add(filePaths.get(i));
                            }

                        }
                        getView().dismissDialog();
                        getView().uploadMoreError(finalImages);
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    Loger.e(clientExcepion.toString());
                }
                if (serviceException != null) {
                    Loger.e(serviceException.getErrorCode());
                    Loger.e(serviceException.getRequestId());
                    Loger.e(serviceException.getHostId());
                    Loger.e(serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Has no body, so calling it does not stop an upload already handed to OSS.
     */
    @Override
    public void cancleUpload() {

    }

}
