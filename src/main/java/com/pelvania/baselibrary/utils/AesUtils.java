/*
 * encrypt derives a 16-byte AES key from the key string, encrypts the UTF-8 bytes of content, and
 * returns Base64 text. Any exception, including the NullPointerException from a null content or
 * key, is logged and turned into a null return instead of being thrown.
 */
package com.pelvania.baselibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（密码提交前加密）：AES/ECB/PKCS5Padding，
 * 密钥为 key（服务端下发的 uuId）UTF-8 字节的前 16 字节（不足补 0），输出标准 Base64（无换行）
 */
public class AesUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] keyBytes(String key) {
        // Arrays.copyOf truncates longer keys and pads shorter ones with zero bytes. A
        // 36-character ASCII key uses only its first 16 characters. A multi-byte UTF-8 character
        // can be cut in the middle.
        return Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
    }
}
