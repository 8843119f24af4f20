/*
 * Java bindings to a native recorder: the constructor runs setup before returning, so it precedes
 * every other call on an instance, and each remaining operation, from open through frame and
 * sample supply to upload stats, is a native call.
 */
package com.baidu.recorder.jni;

public final class BRecorderJNI {
    public BRecorderJNI() {
        setup();
    }

    public native void setup();

    public native void release();

    public native int changeVideoBitrate(long averager);

    public native int open(String uri, Boolean useTransmitter);

    public native int setAudioOptions(int sampleRate, int chCount, long bitRate, long audioFormat);

    public native int setVideoOptions(int frameWidth, int frameHeight, int fps, long pixelFormat);

    public native int close();

    public native int supplyVideoFrame(byte[] sample, long flag, long stamp);

    public native int supplyAudioSamples(byte[] sample, long flag, long stamp);

    public native double getCurrentUploadFps();

    public native double getCurrentUploadBandwidthKbps();
}
