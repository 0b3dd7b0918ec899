/*
 * Encrypts text with AES in CBC mode under a fixed key and iv, and bytesToHex turns the cipher
 * bytes into lowercase hex so they can travel as text.
 */
package org.brinotra.mobile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of the sign-up password field. Key and iv are placeholders of 16 bytes each.
 */
public class MCrypt {
    private static final String KEY = "YOUR_16_BYTE_KEY";
    private static final String IV = "YOUR_16_BYTE_IV_";

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES accepts only 16, 24 or 32 key bytes and CBC wants a 16-byte iv, so init throws if
        // the UTF-8 length of either constant changes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public static String bytesToHex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            // %02x keeps the leading zero, so each byte gives exactly two characters; a byte of -1
            // prints as ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
