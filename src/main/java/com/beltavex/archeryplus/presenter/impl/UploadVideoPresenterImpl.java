/*
 * Uploads a recorded video in one of two ways: straight into an OSS bucket, first a JPEG cover and
 * then the MP4, or through the VOD short-video client using credentials fetched from the server.
 * The ossEntity field holds those credentials (access key, secret, security token and expiry).
 * initOss or setOssEntity fills it, init() reports whether it is set, and the VOD uploads fetch it
 * instead of uploading while it is null. initUpload creates the VOD client and its HTTP config
 * once, and every later upload shares them. Each upload shows the dialog at the start and
 * dismisses it on success or failure.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.UploadVideoPresenter;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.UploadVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class UploadVideoPresenterImpl extends BasePresenterImpl<UploadVideoView> implements UploadVideoPresenter {
    public static final String JF_BUKET = "archery-contest";
    /**
     * Created together in initUpload; a null vodHttpClientConfig is what marks both as not yet
     * created.
     */
    private VODSVideoUploadClient vodsVideoUploadClient;
    private VodHttpClientConfig vodHttpClientConfig;
    /**
     * Null until initOss succeeds or setOssEntity is called; it is package-visible, so classes in
     * this package can read or replace it.
     */
    OssEntity ossEntity;

    public UploadVideoPresenterImpl(UploadVideoView mView) {
        super(mView);
    }

    /**
     * Two-stage OSS upload: takes a frame from the video, uploads it as the cover, and starts the
     * video upload only from the cover's success callback. If the cover fails, the video is never
     * sent. Both objects go to the literal bucket "archery-topic".
     */
    public void uploadVideo(final OSS ossClient, final String path) {
        getView().showDialog();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap bitmap = media.getFrameAtTime();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 into an in-memory stream; the cover is uploaded from this byte array, so no
        // temporary file is written on this path.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] buffer = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The pixels have already been copied into buffer, so the bitmap can be released before
        // the asynchronous upload starts.
        bitmap.recycle();
        // The key is PREFIX, the user id, a slash and the current millisecond; for user 42 at
        // millisecond 1234 the key is PREFIX + "42/1234.jpg".
        final String coverUrl = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        PutObjectRequest put = new PutObjectRequest("archery-topic", coverUrl, buffer);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Loger.e("封面上传成功http://cdn.example/" + coverUrl);
                // coverUrl is handed on so the video stage can report both keys together once the
                // video is stored.
                upload(ossClient, path, coverUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Loger.e((clientException != null ? clientException.getMessage() : null) + "上传失败"
                        + (serviceException != null ? serviceException.getErrorCode() + serviceException.getStatusCode() : ""));
                // The error reaches the view before the dialog closes, the same order as the other
                // failure paths in this class.
                getView().uploadVideoError("上传失败");
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void setOssEntity(OssEntity ossEntity) {
        this.ossEntity = ossEntity;
    }

    @Override
    public void initOss() {
        initUpload();
        // initUpload runs first so the VOD client already exists when the credentials arrive.
        // ossEntity is stored before the view is told, so init() already returns true inside
        // getOssSuccess. Failures report the server code, 0 for no network or an exception, and
        // 401 on a token problem. On failure ossEntity keeps whatever value it had.
        addQueue(HttpManager.getInstance().getApiService().getOss(getToken()), new OnNetResponseListener<OssEntity>() {
            @Override
            public void Success(OssEntity data) {
                ossEntity = data;
                Loger.e("initSuccess");
                getView().getOssSuccess(data);
            }

            @Override
            public void onFailed(int errCoe, String msg) {
                getView().getOssError(errCoe);
                Loger.e(errCoe + "initOss" + msg);
            }

            @Override
            public void onNoNetwork() {
                Loger.e("onNoNetwork");
                getView().getOssError(0);
            }

            @Override
            public void onException(String msg) {
                Loger.e(msg);
                getView().getOssError(0);
            }

            @Override
            public void onToken() {
                Loger.e("onToken");
                getView().getOssError(401);
            }
        });
    }


    @Override
    public boolean init() {
        // Only checks that credentials exist; their expiry is not looked at here, so an expired
        // set still returns true.
        return ossEntity != null;
    }

    /**
     * Second OSS stage. It reads the clock again, so the video key differs from the cover key in
     * its timestamp and always in its ".mp4" extension. Unlike the cover, the video is uploaded
     * from the file path rather than from memory.
     */
    private void upload(OSS ossClient, final String path, final String coverUrl) {
        final String videoUrl = ArcheryApp.PREFIX + getUserId() + "/" + System.currentTimeMillis() + ".mp4";
        //下面是mp4的上传
        PutObjectRequest video = new PutObjectRequest("archery-topic", videoUrl, path);
        ossClient.asyncPutObject(video, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Loger.e("视频上传成功http://cdn.example/" + videoUrl);
                // Success returns full CDN URLs built from the keys; the dialog is dismissed
                // first.
                getView().dismissDialog();
                getView().uploadVideoSuccess("http://cdn.example/" + coverUrl, "http://cdn.example/" + videoUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Loger.e((clientException != null ? clientException.getMessage() : null) + "上传失败" + "2"
                        + (serviceException != null ? serviceException.getErrorCode() + serviceException.getStatusCode() : ""));
                getView().uploadVideoError("上传失败");
                getView().dismissDialog();
            }
        });
    }

    /**
     * Without credentials, this only starts initOss and returns; nothing is uploaded and no dialog
     * is shown, so the caller must call again after getOssSuccess. Otherwise it saves a cover
     * frame through FileUtils and uploads video and cover together through the VOD client, with
     * transcoding on, category 1, the file name as title and an empty description.
     */
    @Override
    public void uploadVideo(String path) {
        if (ossEntity == null){
            Loger.e("没有init");
            initOss();
            return;
        }
        getView().showDialog();
        // Sends 0 of the full file size so the view can set up its progress bar before the first
        // progress callback arrives.
        getView().uploadVideoProgress(0,new File(path).length());
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap bitmap = media.getFrameAtTime();
        // The cover uses the same fixed name on every call and is deleted only after a successful
        // upload.
        File image = FileUtils.saveImage(ArcheryApp.getInstance(), bitmap, "IMG_Cover.jpg");
        initUpload();
        SvideoInfo svideoinfo = new SvideoInfo();
        svideoinfo.setTitle(new File(path).getName());
        svideoinfo.setDesc("");
        svideoinfo.setCateId(1);
        initUpload();
        // The part size is 1048576 bytes, that is 1024 × 1024 or 1 MiB, so a 5 MiB video goes up
        // in about five parts; the expiry from the server is passed through unchanged.
        VodSessionCreateInfo vodInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(image.getAbsolutePath())
                .setVideoPath(path)
                .setAccessKeyId(ossEntity.getAccessKeyId())
                .setAccessKeySecret(ossEntity.getAccessKeySecret())
                .setSecurityToken(ossEntity.getSecurityToken())
                .setExpriedTime(ossEntity.getExpiration())
                .setIsTranscode(true)
                .setSvideoInfo(svideoinfo)
                .setPartSize(1048576)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        vodsVideoUploadClient.uploadWithVideoAndImg(vodInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                Loger.e("onUploadSucceed" + "videoId:" + videoId + "imageUrl" + imageUrl);
                getView().dismissDialog();
                // Cover first and video second, as on the OSS path, but the second value is the
                // VOD video id rather than a URL.
                getView().uploadVideoSuccess(imageUrl, videoId);
                // The temporary cover is removed only here; a failed or expired upload leaves it
                // on disk. A failure to delete is logged and not passed on.
                try {
                    image.delete();
                }catch (Exception e){
                    Loger.e("删除封面失败"+e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFailed(String code, String message) {
                Loger.e("========" + "code" + code + "onUploadFailed" + message);
                getView().dismissDialog();
                getView().uploadVideoError("上传失败,请重试");
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                getView().uploadVideoProgress(uploadedSize, totalSize);
                Loger.e(uploadedSize + "onUploadProgress" + totalSize);
            }

            @Override
            public void onSTSTokenExpried() {
                Loger.e("onSTSTokenExpried");
                getView().dismissDialog();
                getView().uploadVideoError("上传失败,请重试");
                initOss();
            }

            // Retries are only logged; the view gets nothing and the dialog stays open.
            @Override
            public void onUploadRetry(String code, String message) {
                Loger.e("onUploadRetry" + "code" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                Loger.e("onUploadRetryResume");
            }
        });
    }

    /**
     * Lazy, one-time setup keyed on vodHttpClientConfig. The client's init() runs before any
     * upload uses it. The config allows 2 retries and 15 000 ms each for the connect and socket
     * timeouts.
     */
    public void initUpload() {
        if (vodHttpClientConfig == null) {
            vodsVideoUploadClient = new VODSVideoUploadClientImpl(ArcheryApp.getInstance());
            // 初始化VOD上传服务
            vodsVideoUploadClient.init();
            vodHttpClientConfig = new VodHttpClientConfig.Builder()
                    .setMaxRetryCount(2) // 重试次数
                    .setConnectionTimeout(15 * 1000) // 建立连接的超时时间
                    .setSocketTimeout(15 * 1000)
                    .build();
        }
    }

    @Override
    public void uploadVideoJf(String path) {
        if (ossEntity == null){
            Loger.e("没有init");
            initOss();
            return;
        }
        getView().showDialog();
        getView().uploadVideoProgress(0,new File(path).length());
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap bitmap = media.getFrameAtTime();
        File image = FileUtils.saveImage(ArcheryApp.getInstance(), bitmap, "IMG_Cover.jpg");
        initUpload();
        SvideoInfo svideoinfo = new SvideoInfo();
        svideoinfo.setTitle(new File(path).getName());
        svideoinfo.setDesc("");
        svideoinfo.setCateId(1);
        initUpload();
        VodSessionCreateInfo vodInfo = new VodSessionCreateInfo.Builder()
                .setImagePath(image.getAbsolutePath())
                .setVideoPath(path)
                .setAccessKeyId(ossEntity.getAccessKeyId())
                .setAccessKeySecret(ossEntity.getAccessKeySecret())
                .setSecurityToken(ossEntity.getSecurityToken())
                .setExpriedTime(ossEntity.getExpiration())
                .setIsTranscode(true)
                .setSvideoInfo(svideoinfo)
                .setPartSize(1048576)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .build();
        vodsVideoUploadClient.uploadWithVideoAndImg(vodInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                Loger.e("onUploadSucceed" + "videoId:" + videoId + "imageUrl" + imageUrl);
                getView().dismissDialog();
                getView().uploadVideoSuccess(imageUrl, videoId);
                try {
                    image.delete();
                }catch (Exception e){
                    Loger.e("删除封面失败"+e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFailed(String code, String message) {
                Loger.e("========" + "code" + code + "onUploadFailed" + message);
                getView().dismissDialog();
                getView().uploadVideoError("上传失败,请重试");
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                getView().uploadVideoProgress(uploadedSize, totalSize);
                Loger.e(uploadedSize + "onUploadProgress" + totalSize);
            }

            @Override
            public void onSTSTokenExpried() {
                Loger.e("onSTSTokenExpried");
                getView().dismissDialog();
                getView().uploadVideoError("上传失败,请重试");
                initOss();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                Loger.e("onUploadRetry" + "code" + code + "message" + message);
            }

            @Override
            public void onUploadRetryResume() {
                Loger.e("onUploadRetryResume");
            }
        });
    }
}
