// Part of the PRDownloader replacement (com.downloader, not served here): one download, run on the
// downloader's threads over HttpURLConnection into dirPath/fileName (through a .temp file that is
// renamed when complete); the listeners are called on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** @return the download id */
    public int start(final OnDownloadListener listener) {
        // Ids come from one counter, so the same url, folder and name get a new id on each start;
        // the library derives the id from those three values, so a repeated request gets the same
        // id.
        int id = NEXT_ID.incrementAndGet();
        PRDownloader.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Error error = download();
                deliver(listener, error);
            }
        });
        return id;
    }

    private Error download() {
        File dir = new File(dirPath);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new Error(false, true, "cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.TIMEOUT_MS);
            connection.setReadTimeout(PRDownloader.TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code >= 400) {
                return new Error(true, false, "HTTP " + code);
            }
            if (onStartOrResumeListener != null) {
                final OnStartOrResumeListener started = onStartOrResumeListener;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        started.onStartOrResume();
                    }
                });
            }
            // The whole file is always fetched from byte zero into a fresh .temp file, which is
            // deleted on error; the library can pause a download and resume it from the bytes
            // already saved.
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            File target = new File(dir, fileName);
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                return new Error(false, true, "cannot write " + target);
            }
            return null;
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return new Error(false, true, String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void deliver(final OnDownloadListener listener, final Error error) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
