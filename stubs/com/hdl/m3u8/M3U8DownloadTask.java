// Replacement for the M3U8 downloader (com.hdl.m3u8, not served here), doing the real work over
// HttpURLConnection on a background thread: it reads the playlist (following a master playlist to its
// first variant), fetches every segment in order and appends them into one .ts file at the save
// path, telling the listener the progress per segment.
package com.hdl.m3u8;

import com.hdl.m3u8.bean.OnDownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class M3U8DownloadTask {

    private static final int TIMEOUT_MS = 20000;

    private final String taskId;
    private String saveFilePath;

    /** @param taskId names the task (the app passes the playlist url) */
    public M3U8DownloadTask(String taskId) {
        this.taskId = taskId;
    }

    /** The .ts file the segments are joined into. */
    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public void download(final String url, final OnDownloadListener listener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onStart();
                    fetchAll(url, listener);
                    listener.onSuccess();
                } catch (IOException | RuntimeException e) {
                    listener.onError(e);
                }
            }
        }, "M3U8DownloadTask");
        thread.setDaemon(true);
        thread.start();
    }

    private void fetchAll(String url, OnDownloadListener listener) throws IOException {
        if (saveFilePath == null) {
            throw new IOException("no save file path");
        }
        URL playlistUrl = new URL(url);
        List<URL> segments = segments(playlistUrl, new String(fetch(playlistUrl), "UTF-8"));
        if (segments.isEmpty()) {
            throw new IOException("no segments in " + url);
        }
        File target = new File(saveFilePath);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        long total = 0;
        OutputStream out = new FileOutputStream(target);
        try {
            for (int i = 0; i < segments.size(); i++) {
                byte[] data = fetch(segments.get(i));
                out.write(data);
                total += data.length;
                listener.onDownloading(data.length, segments.size(), i + 1);
                listener.onProgress(total);
            }
        } finally {
            out.close();
        }
    }

    /** The segment URLs of a media playlist; a master playlist is followed to its first variant. */
    private List<URL> segments(URL base, String playlist) throws IOException {
        List<URL> result = new ArrayList<>();
        boolean variantNext = false;
        for (String raw : playlist.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                variantNext = true;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                URL resolved = new URL(base, line);
                if (variantNext) {
                    return segments(resolved, new String(fetch(resolved), "UTF-8"));
                }
                result.add(resolved);
            }
        }
        return result;
    }

    private static byte[] fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
