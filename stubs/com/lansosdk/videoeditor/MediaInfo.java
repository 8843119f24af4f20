// Plain stand-in for LanSoSDK's MediaInfo (com.lansosdk.videoeditor, not served here; the real one
// probes the file in native code): prepare() only checks that the file is there and not empty.
package com.lansosdk.videoeditor;

import java.io.File;

public class MediaInfo {

    private final String filePath;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    public boolean prepare() {
        File file = filePath == null ? null : new File(filePath);
        // Any non-empty file passes, media or not; no stream is read.
        return file != null && file.isFile() && file.length() > 0;
    }
}
