// Part of the M3U8 downloader replacement (com.hdl.m3u8, not served here). Called on the download
// thread.
package com.hdl.m3u8.bean;

public interface OnDownloadListener {
    void onStart();

    /** @param itemFileSize bytes of the segment just saved; @param totalTs segments; @param curTs saved so far */
    void onDownloading(long itemFileSize, int totalTs, int curTs);

    /** @param curLength bytes saved so far */
    void onProgress(long curLength);

    void onSuccess();

    void onError(Throwable errorMsg);
}
