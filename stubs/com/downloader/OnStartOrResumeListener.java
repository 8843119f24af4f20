// Part of the PRDownloader replacement (com.downloader, not served here).
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
