package com.beltavex.archeryplus.http.encryption;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of short secrets (the hashed password) with the server's public key;
 * PKCS#1 v1.5 padding, results in Base64.
 */
public class RSAEncrypt {

    /**
     * The key from its Base64 X.509 form (PEM body without header lines).
     */
    public static RSAPublicKey getPublicKey(String publicKey) throws Exception {
        // Base64.DEFAULT accepts line breaks inside the key text.
        byte[] bytes = Base64.decode(publicKey, Base64.DEFAULT);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }

    public static String encrypt(String plainText, RSAPublicKey publicKey) throws Exception {
        // PKCS#1 v1.5 pads with random bytes, so the same input encrypts differently each time.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Input is limited to the key size minus 11 bytes, e.g. 117 for a 1024-bit key. The
        // 32-digit hash fits, and longer input throws.
        byte[] output = cipher.doFinal(plainText.getBytes("UTF-8"));
        // NO_WRAP gives one line with no breaks.
        return Base64.encodeToString(output, Base64.NO_WRAP);
    }
}
