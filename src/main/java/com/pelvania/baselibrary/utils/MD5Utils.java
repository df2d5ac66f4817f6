/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16 digest bytes as 32 lowercase hex
 * characters. A missing algorithm is rethrown unchecked, because every Java platform must provide
 * MD5.
 */
package com.pelvania.baselibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32 位小写十六进制
 */
public class MD5Utils {

    public static String md5Message(String message) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens a negative byte to 0–255 first, so -1 becomes "ff" instead of a
                // sign-extended value.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
