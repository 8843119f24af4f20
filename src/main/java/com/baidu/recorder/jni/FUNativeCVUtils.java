/*
 * Loads faceu-library at class initialization and exposes two native sticker transform-matrix
 * calculations taking frame and sticker sizes.
 */
package com.baidu.recorder.jni;

public class FUNativeCVUtils{
    static{
        System.loadLibrary("faceu-library");
    }

    public static native float[] calcStickerTransformMatrixA(int[] framesize,int[] stickersize);
    public static native float[] calcStickerTransformMatrixB(int[] framesize,int[] stickersize);
}
