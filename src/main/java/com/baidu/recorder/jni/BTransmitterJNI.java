/*
 * Native transmitter bindings; no constructor runs setup, so callers invoke setup(uri) themselves.
 */
package com.baidu.recorder.jni;

public final class BTransmitterJNI {

    public native void release();

    public native void setup(String uri);

    public native int open(String uri);

    public native int close();

}
