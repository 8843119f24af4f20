package com.beltavex.archeryplus.util.tool;

/**
 * MD5 of a string as 32 lower-case hex digits; the same digest the request signing uses.
 */
public class DigestUtils {

    /**
     * Null and empty input go straight to md5Hex; nothing is checked here.
     */
    public static String encodeByMD5(String text) {
        return com.beltavex.archeryplus.http.encryption.DigestUtils.md5Hex(text);
    }
}
