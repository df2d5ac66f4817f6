/*
 * Decodes a Base64 string, optionally with a data-URI prefix, into a Bitmap, returning null on
 * empty or undecodable input.
 */
package com.pelvania.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Base64 字符串与图片转换（图形验证码）
 */
public class Base64BitmapUtil {

    /**
     * 支持带 "data:image/...;base64," 前缀的字符串；解码失败返回 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }
        String data = base64Data;
        // The prefix is removed only when the string starts with "data:" and contains a comma.
        // Everything after the first comma is kept, so "data:image/png;base64,..." keeps only the
        // part after the comma.
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not a supported image. A null result
            // can therefore come from here as well as from the catch below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
