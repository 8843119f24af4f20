// Plain stand-in for LanSoSDK's VideoEditor (com.lansosdk.videoeditor, not served here; the real
// editor runs ffmpeg in native code, which cannot load on the JVM). It edits nothing: a command
// answers the failure code and an overlay answers no output, so the app keeps the original file.
package com.lansosdk.videoeditor;

public class VideoEditor {

    /** What executeVideoEditor answers: the command did not run. */
    public static final int FAILED = -1;

    /**
     * Both listeners are kept but never called, since no command runs.
     */
    private onVideoEditorProgressListener progressListener;
    private onVideoEditorEncodeChangedListener encodeChangedListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        progressListener = listener;
    }

    public void setOnEncodeChangedListener(onVideoEditorEncodeChangedListener listener) {
        encodeChangedListener = listener;
    }

    /** @param cmdArray ffmpeg arguments; @return 0 when done, here always FAILED */
    public int executeVideoEditor(String[] cmdArray) {
        return FAILED;
    }

    /** @return the path of the video with the picture laid over it, here always null */
    public String executeOverLayVideoFrame(String videoPath, String picturePath, int overX, int overY) {
        return null;
    }
}
