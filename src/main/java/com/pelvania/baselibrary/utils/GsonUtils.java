/*
 * Holds one shared Gson with default settings, and fromJson and toJson delegate to it. The field
 * is public and non-final, so reassigning it changes the instance every caller uses.
 */
package com.pelvania.baselibrary.utils;

import com.google.gson.Gson;

/**
 * 全局 Gson（Retrofit 转换器共用）
 */
public class GsonUtils {
    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
