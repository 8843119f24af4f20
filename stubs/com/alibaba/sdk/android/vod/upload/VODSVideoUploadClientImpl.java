// Replacement for Aliyun VOD's short-video upload client (com.alibaba.sdk.android.vod.upload, not
// served here; the real one uploads to the vendor's cloud). The in-process "video store" is the app's
// files/vod folder: the video and its cover are copied there part by part (progress per part), the
// video gets a new id, and the cover's file:// address is answered as its image URL. Missing
// credentials or files answer onUploadFailed; an expiry time in the past answers onSTSTokenExpried.
// Callbacks come on the main looper.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File store;

    public VODSVideoUploadClientImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void init() {
        store = new File(context.getFilesDir(), "vod");
        store.mkdirs();
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                upload(info, callback);
            }
        }, "VODSVideoUpload");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Nothing here retries: onUploadRetry and onUploadRetryResume are never called and the
     * config's retry count is not read, unlike the Aliyun client, which retries failed parts and
     * reports it through those callbacks.
     */
    private void upload(VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        if (store == null) {
            init();
        }
        if (TextUtils.isEmpty(info.accessKeyId) || TextUtils.isEmpty(info.accessKeySecret)) {
            failed(callback, "InvalidAccessKeyId", "no credentials");
            return;
        }
        // Expiry is checked once, before copying, and the security token is never read, though the
        // Aliyun client sends it with its requests.
        if (expired(info.expriedTime)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSTSTokenExpried();
                }
            });
            return;
        }
        File video = info.videoPath == null ? null : new File(info.videoPath);
        File image = info.imagePath == null ? null : new File(info.imagePath);
        if (video == null || !video.isFile() || image == null || !image.isFile()) {
            failed(callback, "FileNotExist", "video or cover file is missing");
            return;
        }
        String videoId = UUID.randomUUID().toString().replace("-", "");
        File videoCopy = new File(store, videoId + suffix(video.getName(), ".mp4"));
        File imageCopy = new File(store, videoId + suffix(image.getName(), ".jpg"));
        final long total = video.length() + image.length();
        try {
            long done = copy(image, imageCopy, 0, total, info.partSize, callback);
            copy(video, videoCopy, done, total, info.partSize, callback);
        } catch (IOException e) {
            videoCopy.delete();
            imageCopy.delete();
            failed(callback, "UploadFailed", String.valueOf(e));
            return;
        }
        final String id = videoId;
        final String imageUrl = Uri.fromFile(imageCopy).toString();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadSucceed(id, imageUrl);
            }
        });
    }

    private long copy(File from, File to, long done, final long total, long partSize,
                      final VODSVideoUploadCallback callback) throws IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            // partSize only sizes this read buffer, clamped to 8192 bytes..4 MiB (the default 1
            // MiB gives 1,048,576 bytes; 1000 gives 8192), not the size of each uploaded part as
            // in the Aliyun client.
            byte[] buffer = new byte[(int) Math.max(8192, Math.min(partSize, 4 * 1024 * 1024))];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final long uploaded = done;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadProgress(uploaded, total);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return done;
    }

    private void failed(final VODSVideoUploadCallback callback, final String code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadFailed(code, message);
            }
        });
    }

    private static String suffix(String name, String fallback) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : fallback;
    }

    /** The expiry is an ISO-8601 UTC time (e.g. 2024-01-02T03:04:05Z); an unreadable one counts as valid. */
    private static boolean expired(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
