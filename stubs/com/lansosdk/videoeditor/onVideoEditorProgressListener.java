// Part of the plain stand-in for LanSoSDK's video editor (com.lansosdk.videoeditor, not served here;
// the real editor runs ffmpeg in native code).
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor v, int percent);
}
