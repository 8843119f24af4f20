package com.beltavex.archeryplus.http.encryption;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the UTF-8 bytes of a string, as 32 lower-case hex digits (passwords are sent this way).
 */
public class DigestUtils {

    public static String md5Hex(String text) {
        try {
            // A null text throws NullPointerException before any hashing.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : bytes) {
                // The high nibble comes first. The & 0xf drops the sign: byte -1 (0xff) >> 4 is
                // -1, masked it is 15, so it prints "ff".
                builder.append(Character.forDigit((b >> 4) & 0xf, 16));
                builder.append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are present on every Java platform, so this only turns the checked
            // exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
