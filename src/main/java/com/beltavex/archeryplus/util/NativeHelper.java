package com.beltavex.archeryplus.util;

import com.beltavex.archeryplus.entity.AppData;

/**
 * Static entry points to the "native-lib" library; the library is loaded when the class is first
 * used.
 */
public class NativeHelper {
    // Loads the 'native-lib' library when this class is first used.
    static {
        System.loadLibrary("native-lib");
    }

    public static native AppData getAppData();

    public static native String[] getKeys();

    public static native String getPublicKey();

    public static native String getPrivateKey();

    public static native String getAppId();

}
