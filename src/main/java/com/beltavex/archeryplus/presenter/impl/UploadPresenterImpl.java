/*
 * Uploads images and files to storage buckets through the Alibaba OSS Android SDK and reports
 * progress, success and failure back to an UploadView. A single upload, from a file path or an
 * in-memory Bitmap, sends one PutObjectRequest and hands the view one address: a bucket URL prefix
 * followed by the object key. A batch upload walks a list one item at a time. A ConcurrentHashMap
 * from list index to result address starts with empty strings, each finished upload fills its slot
 * and starts the next index, and checkMap reports success once no slot is empty. The batch helpers
 * read the shared oss field, so the public batch entry points store the client there before the
 * chain starts.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.UploadView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UploadPresenterImpl extends BasePresenterImpl<UploadView> implements UploadPresenter {
    /**
     * Read only by the private uploadFile, which builds its own OSSClient against this endpoint;
     * every other path uses a client passed in or taken from DemoCache.
     */
    private final String END_POINT = Url.OSS_ENDPOINT;
    /**
     * Address prefix joined to the object key to form the result of uploadCaptureImage, matching
     * the BUCKET_SNAP bucket it writes to.
     */
    final String SNAPE_SHOOT_URL = "http://archery-snapshoot.oss-cn-shanghai.aliyuncs.com/";
    //使用前替换为自己的ak,sk，注意安全性问题
    public static String ACCESS_KEY_ID = "";
    /**
     * In this class, ACCESS_KEY_ID and this field are read only by uploadFile, which wraps them in
     * a plaintext credential provider for its own client.
     */
    public static String ACCESS_KEY_SECRET = "";
    public static String prefix = "";
    /**
     * Each address prefix is paired with one bucket constant below, and a result address is always
     * prefix plus object key. A prefix and bucket from different pairs would give the view an
     * address that does not point at the stored object.
     */
    public static final String HEAD_URL = "http://archerycn-avatar.oss-cn-shanghai.aliyuncs.com/";
    public static final String TRAIN_URL = "http://archery-trainning.oss-cn-shanghai.aliyuncs.com/";
    public static final String TOPIC_URL = "http://archery-topic.oss-cn-shanghai.aliyuncs.com/";
    /**
     * Bucket names passed to PutObjectRequest; uploadFile(OSS, String, String) derives the
     * matching address prefix from the name instead of using these URL constants.
     */
    public static final String HEAND_BUKET = "archerycn-avatar";
    public static final String TRAIN_BUKET = "archery-trainning";
    public static final String TOPIC_BUKET = "archery-topic";
    public static final String BUCKET_SNAP = "archery-snapshoot";
    public static final String BUCKET_SCENE = "archery-environment";
    public static final String JF_BUKET = "archery-contest";

    public UploadPresenterImpl(UploadView view) {
        super(view);
    }

    /**
     * Takes the client from DemoCache instead of a parameter and sends the file to the avatar
     * bucket through uploadHeadFile.
     */
    @Override
    public void uploadHead(String path) {
        OSS oss = DemoCache.getOss();
        uploadHeadFile(oss, HEAND_BUKET, HEAD_URL, path);
    }

    @Override
    public void uploadTrain(OSS oss, String file) {
        uploadHeadFile(oss, TRAIN_BUKET, TRAIN_URL, file);
    }

    /**
     * Shared client for the batch chains upload and uploadPost, which take no OSS parameter. It
     * holds whichever client the latest uploadImages or uploadTopics call stored, and stays null
     * until one of them runs.
     */
    private OSS oss;

    /**
     * Uploads an in-memory Bitmap to the avatar bucket as JPEG bytes, skipping any temporary file.
     * The bitmap is recycled before the request is sent, so the caller must not draw or reuse it
     * after this call.
     */
    @Override
    public void uploadImage(OSS oss, Bitmap bitmap) {
        if (oss == null) {
            getView().uploadError("上传失败,请重试");
            return;
        }
        getView().showDialog();
        String objectkey;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality. The whole encoded image is held in memory as one
        // byte array for the request.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
        // The key groups uploads under the user's id. For example, with user id 42 and current
        // time T in milliseconds, the key is ArcheryApp.PREFIX + "42/T.jpg".
        objectkey = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        PutObjectRequest request = new PutObjectRequest(HEAND_BUKET, objectkey, bytes);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("info", "======:头像bitmap上传成功" + HEAD_URL + objectkey);
                getView().dismissDialog();
                // Unlike uploadHeadFile and checkMap, these view calls are not posted to the main
                // looper; they run on whatever thread the SDK uses for the callback.
                getView().uploadSuccess(HEAD_URL + objectkey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null. Each is checked before use, so a failure with only
                // one of them still logs without throwing.
                Log.e("info", "======:" + (clientException != null ? clientException.getMessage() : null) + "上传失败"
                        + (serviceException != null ? serviceException.getErrorCode() + serviceException.getStatusCode() : ""));
                getView().uploadError("上传失败");
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void uploadHead(OSS oss, String file) {
        uploadHeadFile(oss, HEAND_BUKET, HEAD_URL, file);
    }

    /**
     * Builds the address prefix from the bucket name in the same form as the constant URLs. The
     * result is correct only for buckets served under that host.
     */
    @Override
    public void uploadFile(OSS oss, String bucket, String file) {
        String url = "http://" + bucket + ".oss-cn-shanghai.aliyuncs.com/";
        uploadHeadFile(oss, bucket, url, file);
    }

    @Override
    public void uploadImages(OSS oss, String bucket, List<String> list) {
        // With no client, the view gets an error message and then the untouched input list through
        // the list overload, so it can keep or retry the same items.
        if (oss == null) {
            getView().uploadMoreError("上传失败,请重试");
            getView().uploadMoreError(list);
            return;
        }
        // Must be stored before upload(...) runs, because that chain reads the field and not the
        // parameter.
        this.oss = oss;
        if (!NetworkUtil.isNetAvailable(ArcheryApp.getInstance())) {
            Loger.e("断网");
            getView().dismissDialog();
            getView().uploadError("网络不可用,请检查网络");
            return;
        }
        getView().showDialog();
        Loger.e(list.size() + "size" + JSON.toJSONString(list));
        // Keys 0 to size-1 start as empty strings. checkMap and the failure handler treat an empty
        // slot as not yet uploaded and a non-empty one as done.
        ConcurrentHashMap<Integer, String> map = new ConcurrentHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(i, "");
        }
        // The chain always starts with list.get(0), so an empty list throws
        // IndexOutOfBoundsException here instead of reporting success.
        upload(bucket, list, map, 0, list.size());
    }

    @Override
    public void uploadImages(OSS oss, List<String> list) {
        uploadImages(oss, TRAIN_BUKET, list);
    }

    @Override
    public void uploadMoreFile(OSS oss, List<File> list) {

    }

    /**
     * 按顺序逐张上传到训练图片桶，已是网络地址或"1"的项直接保留
     *
     * @param list
     * @param map
     * @param index
     * @param size
     */
    private void upload(List<String> list, final ConcurrentHashMap<Integer, String> map, final int index, final int size) {
        // Recursive step of a strictly sequential chain. Only one item is in flight at a time, and
        // the next index starts from the previous item's success callback or directly after a
        // skipped item.
        final String path = list.get(index);
        if ("1".equals(path) || path.startsWith("http")) {
            map.put(index, path);
            // A skipped last item ends the chain. Every earlier slot is already filled by then, so
            // checkMap reports the full list.
            if (index == size - 1) {
                checkMap(map, size);
            } else {
                upload(list, map, index + 1, size);
            }
            return;
        }
        String objectkey;
        // Unlike the other paths, this reads the user id through DemoCache.getLoginBean() rather
        // than getUserId(). The key still uses the same prefix, user directory and millisecond
        // layout.
        objectkey = ArcheryApp.PREFIX + DemoCache.getLoginBean().getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        //  上传本地图片
        PutObjectRequest req = new PutObjectRequest(TRAIN_BUKET, objectkey, path);
        // 异步上传时可以设置进度回调
        req.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 更新当前上传大小
                getView().updateProgress(index + 1, size, currentSize, totalSize);
            }
        });
        // Uses the shared field, so uploadImages or uploadTopics must have set it first.
        oss.asyncPutObject(req, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                map.put(index, TRAIN_URL + objectkey);
                Loger.e(index + "上传成功" + TRAIN_URL + objectkey);
                // checkMap returns true and posts success once every slot is non-empty. For
                // example, with three items, index 2 succeeding fills the last slot and stops the
                // chain; after index 0 it returns false and index 1 starts.
                if (!checkMap(map, list.size())) {
                    upload(list, map, index + 1, size);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Loger.e(String.valueOf(clientException) + serviceException);
                getView().dismissDialog();
                // The returned list mixes results in map-key order. Finished slots give their new
                // address, and empty ones fall back to the original path. For example, [a.jpg,
                // b.jpg] failing on b.jpg yields [address of a, b.jpg], so a retry re-sends only
                // b.jpg.
                List<String> failList = new ArrayList<>();
                for (Integer i : map.keySet()) {
                    if (map.get(i) == null || TextUtils.isEmpty(map.get(i))) {
                        failList.add(list.get(i));
                    } else {
                        failList.add(map.get(i));
                    }
                }
                getView().uploadMoreError(failList);
                // Both exceptions can be non-null together, in which case uploadError is called
                // twice.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    getView().uploadError("网络异常,上传失败!");
                }
                if (serviceException != null) {
                    // 服务异常
                    getView().uploadError("服务器异常，上传失败!");
                    Loger.e(serviceException.getErrorCode());
                    Loger.e(serviceException.getRequestId());
                    Loger.e(serviceException.getHostId());
                    Loger.e(serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * 按顺序逐张上传话题图片，已是网络地址或"1"的项直接保留
     *
     * @param list
     * @param map
     * @param index
     * @param size
     */
    private void uploadPost(List<String> list, final ConcurrentHashMap<Integer, String> map, final int index, final int size) {
        // Same sequential skip, upload and check chain as upload(list, ...), but writes to the
        // topic bucket and forms addresses with TOPIC_URL. It also depends on the shared oss
        // field.
        final String path = list.get(index);
        if ("1".equals(path) || path.startsWith("http")) {
            map.put(index, path);
            if (index == size - 1) {
                checkMap(map, size);
            } else {
                uploadPost(list, map, index + 1, size);
            }
            return;
        }
        String url;
        // Despite its name, url holds the object key; the public address is TOPIC_URL + url, built
        // on success.
        url = ArcheryApp.PREFIX + DemoCache.getLoginBean().getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        Log.e("info", "====url:" + url);
        //  上传本地图片
        PutObjectRequest req = new PutObjectRequest(TOPIC_BUKET, url, path);
        // 异步上传时可以设置进度回调
        req.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 更新当前上传大小
                getView().updateProgress(index + 1, size, currentSize, totalSize);
            }
        });
        oss.asyncPutObject(req, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                map.put(index, TOPIC_URL + url);
                Loger.e(index + "上传成功" + TOPIC_URL + url);
                // Stops the chain once every slot holds a URL. Otherwise the next index continues
                // through uploadPost(...).
                if (!checkMap(map, list.size())) {
                    uploadPost(list, map, index + 1, size);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Unlike the other failure paths, no uploadError message is sent here. The view
                // learns of the failure only through uploadMoreError with the mixed list.
                getView().dismissDialog();
                List<String> failList = new ArrayList<>();
                for (Integer i : map.keySet()) {
                    if (map.get(i) == null || TextUtils.isEmpty(map.get(i))) {
                        failList.add(list.get(i));
                    } else {
                        failList.add(map.get(i));
                    }
                }
                getView().uploadMoreError(failList);
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    Log.e("PutObject", "===:" + clientException.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    Loger.e(serviceException.getErrorCode());
                    Loger.e(serviceException.getRequestId());
                    Loger.e(serviceException.getHostId());
                    Loger.e(serviceException.getRawMessage());
                    Log.e("PutObject", "===getErrorCode:" + serviceException.getErrorCode());
                    Log.e("PutObject", "===getRequestId:" + serviceException.getRequestId());
                    Log.e("PutObject", "===getHostId:" + serviceException.getHostId());
                    Log.e("PutObject", "===getRawMessage:" + serviceException.getRawMessage());
                    Log.e("PutObject", "===getMessage:" + serviceException.getMessage());
                }
            }
        });

    }


    /**
     * The HEAD_URL parameter shadows the static field of the same name. Inside this method it is
     * whatever prefix the caller passed, such as TRAIN_URL or the bucket-derived prefix from
     * uploadFile.
     */
    private void uploadHeadFile(OSS oss, String bucket, String HEAD_URL, String file) {
        if (oss == null) {
            getView().uploadError("上传失败,请重试");
            getView().dismissDialog();
            return;
        }
        getView().showDialog();
        String objectkey;
        // The key always ends in ".png", whatever the file's real format; only the Bitmap and
        // batch paths use ".jpg".
        objectkey = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".png";
        // A path that is already an "http:" address is not uploaded. Success is reported at once
        // with that address, and the dialog opened above is dismissed. The check is
        // for "http:" only, so an "https:" path is treated as a local file.
        if (file.startsWith("http:")) {
            getView().dismissDialog();
            getView().uploadSuccess(file);
        } else {
            PutObjectRequest request;
            // Shows zero progress before the request starts. File.length() returns 0 for a path
            // that does not exist, so a bad path still shows a zero total here.
            getView().updateProgress(1, 1, 0, new File(file).length());
            request = new PutObjectRequest(bucket, objectkey, file);
            request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    getView().updateProgress(1, 1, currentSize, totalSize);
                }
            });
            oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Loger.e("上传成功" + HEAD_URL + objectkey);
                    // Success reaches the view on the main thread. The failure callback below
                    // calls the view directly on the callback thread.
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                        getView().dismissDialog();
                        getView().uploadSuccess(HEAD_URL + objectkey);
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    getView().dismissDialog();
                    getView().uploadError("上传失败");
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                        Loger.e("clientexception " + clientException.toString());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Loger.e(serviceException.getErrorCode());
                        Loger.e(serviceException.getRequestId());
                        Loger.e(serviceException.getHostId());
                        Loger.e(serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * The checks run in order: a missing client returns the input list, an empty token calls
     * noLogin, and then a network check runs before the dialog opens and the chain starts at index
     * 0.
     */
    @Override
    public void uploadTopics(OSS oss, List<String> list) {
        if (oss == null) {
            getView().uploadMoreError("上传失败,请重试");
            getView().uploadMoreError(list);
            return;
        }
        this.oss = oss;
        if (TextUtils.isEmpty(getToken())) {
            getView().noLogin();
            getView().dismissDialog();
            return;
        }
        if (!NetworkUtil.isNetAvailable(ArcheryApp.getInstance())) {
            Loger.e("断网");
            getView().dismissDialog();
            getView().uploadError("网络不可用,请检查网络");
            return;
        }
        getView().showDialog();
        Loger.e(list.size() + "size" + JSON.toJSONString(list));
        // Same empty-string slots as uploadImages; an empty list again throws at the chain's first
        // list.get(0).
        ConcurrentHashMap<Integer, String> map = new ConcurrentHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(i, "");
        }
        uploadPost(list, map, 0, list.size());
    }

    /**
     * Same as uploadImage but writes to the snapshot bucket and does not recycle the bitmap, so
     * the caller keeps ownership of it.
     */
    @Override
    public void uploadCaptureImage(OSS oss, Bitmap bitmap) {
        if (oss == null) {
            getView().uploadError("上传失败,请重试");
            return;
        }
        getView().showDialog();
        String objectkey;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        objectkey = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        PutObjectRequest request = new PutObjectRequest(BUCKET_SNAP, objectkey, bytes);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("info", "===:截图bitmap上传成功" + SNAPE_SHOOT_URL + objectkey);
                getView().dismissDialog();
                getView().uploadSuccess(SNAPE_SHOOT_URL + objectkey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (serviceException != null) {
                    Log.d("info", "====:截图上传失败" + serviceException.getErrorCode() + serviceException.getStatusCode());
                    Log.d("info", "====:截图上传失败2:" + serviceException.getMessage());
                }
                getView().uploadError("截图上传失败");
                getView().dismissDialog();
            }
        });
    }


    /**
     * 检查是否上传完成
     */
    private boolean checkMap(ConcurrentHashMap<Integer, String> map, int size) {
        // Counts non-empty slots and compares them with size, not with the map's size. Callers
        // pass the list length, so the two match for the maps built here.
        boolean uploadfinish = false;
        List<String> success = new ArrayList<>();
        for (Integer i : map.keySet()) {
            if (map.get(i) != null && !TextUtils.isEmpty(map.get(i))) {
                success.add(map.get(i));
            }
        }
        // For example, with size 3 and slots {0: address, 1: "1", 2: address}, all three count and
        // success is posted. The literal "1" is forwarded as a result alongside real addresses.
        if (success.size() == size) {
            Loger.e("全部上传成功" + success.size());
            uploadfinish = true;
            // Built by iterating map keys, not by index, so the order follows ConcurrentHashMap
            // key iteration. The upload answers on the storage client's thread: the view gets it on
            // the main thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                getView().dismissDialog();
                getView().uploadMoreSuccess(success);
            });
        }
        // The caller uses false to mean more items remain and continues the chain with the next
        // index.
        return uploadfinish;
    }

    @Override
    public UploadView getView() {
        return baseView;
    }

    /**
     * Builds a fresh OSSClient on every call from the static credential fields and END_POINT,
     * instead of using a client passed in. The settings below fix 15-second timeouts, at most 5
     * concurrent requests and 2 retries.
     */
    private void uploadFile(final String startUrl, String filepath, final String bucket) {
        if (!NetworkUtil.isNetAvailable(ArcheryApp.getInstance())) {
            getView().dismissDialog();
            getView().uploadError("网络不可用,请检查网络");
            return;
        }
        getView().showDialog();
        OSSPlainTextAKSKCredentialProvider credentialProvider;

        credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();
        getView().updateProgress(1, 1, 0, new File(filepath).length());
        final OSS oss = new OSSClient(DemoCache.getContext(), END_POINT, credentialProvider, conf);
        String objectkey;
        // The key has no user directory. A UUID follows the millisecond time, so two calls in the
        // same millisecond still get distinct keys.
        objectkey = "IMG" + System.currentTimeMillis() + UUID.randomUUID() + ".jpg";
        PutObjectRequest request;
        //  上传本地图片
        request = new PutObjectRequest(bucket, objectkey, filepath);
        // 异步上传时可以设置进度回调
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                getView().updateProgress(1, 1, currentSize, totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("msg", " tag " + result.getETag());
                Log.d("msg", "getRequestId " + result.getRequestId());
                getView().dismissDialog();
                // The result address is the caller's startUrl plus the key, so startUrl must be
                // the address prefix of the given bucket.
                getView().uploadSuccess(startUrl + objectkey);
                Loger.e(Thread.currentThread() + "上传成功" + startUrl + objectkey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                getView().dismissDialog();
                getView().uploadError("上传失败");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Loger.e(serviceException.getErrorCode());
                    Loger.e(serviceException.getRequestId());
                    Loger.e(serviceException.getHostId());
                    Loger.e(serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * Bucket-generic form of the chain used by uploadImages. It follows the same skip rule and
     * sequence as the other chains, and reads the shared oss field.
     */
    private void upload(String bucket, List<String> list, final ConcurrentHashMap<Integer, String> map, final int index, final int size) {
        final String path = list.get(index);
        if ("1".equals(path) || path.startsWith("http")) {
            map.put(index, path);
            if (index == size - 1) {
                checkMap(map, size);
            } else {
                upload(bucket, list, map, index + 1, size);
            }
            return;
        }
        String objectkey;
        // The key layout is PREFIX + userId + "/" + millis + ".jpg", the same as the Bitmap
        // uploads.
        objectkey = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        //  上传本地图片
        PutObjectRequest req = new PutObjectRequest(bucket, objectkey, path);
        // 异步上传时可以设置进度回调
        Loger.e("上传图片" + index);
        req.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 更新当前上传大小
                getView().updateProgress(index + 1, size, currentSize, totalSize);
            }
        });
        oss.asyncPutObject(req, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The address prefix is rebuilt from the bucket name on each success, in the same
                // form as uploadFile(OSS, String, String).
                String url = "http://" + bucket + ".oss-cn-shanghai.aliyuncs.com/";
                Loger.e("ETag" + result.getETag());
                Loger.e("RequestId" + result.getRequestId());
                map.put(index, url + objectkey);
                Loger.e(index + "上传成功" + map.get(index));
                // list.size() is passed rather than size; both are the same length for chains
                // started by uploadImages.
                if (!checkMap(map, list.size())) {
                    upload(bucket, list, map, index + 1, size);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Loger.e(String.valueOf(clientException) + serviceException);
                getView().dismissDialog();
                List<String> failList = new ArrayList<>();
                // Same fallback as the other chains: a filled slot keeps its new address and an
                // empty one returns the original path, so the view can retry only what is left.
                for (Integer i : map.keySet()) {
                    if (map.get(i) == null || TextUtils.isEmpty(map.get(i))) {
                        failList.add(list.get(i));
                    } else {
                        failList.add(map.get(i));
                    }
                }
                getView().uploadMoreError(failList);
                if (clientException != null) {
                    // 本地异常如网络异常等
                    Loger.e(clientException.toString());
                }
                if (serviceException != null) {
                    // 服务异常
                    Loger.e(serviceException.getErrorCode());
                    Loger.e(serviceException.getRequestId());
                    Loger.e(serviceException.getHostId());
                    Loger.e(serviceException.getRawMessage());
                }
            }
        });
    }
}
