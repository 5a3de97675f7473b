/*
 * Stores objects as Gson JSON strings in the default MMKV instance. saveObject encodes an object
 * under a key, and getObject decodes that string back into the requested class.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    private static MMKV mmkv = MMKV.defaultMMKV();
    private static Gson gson = new Gson();

    public static <T> T getObject(String key, Class<T> type) {
        String json = mmkv.decodeString(key);
        return gson.fromJson(json, type);
    }

    public static <T> void saveObject(String key, T object) {
        String json = gson.toJson(object);
        mmkv.encode(key, json);
    }
}
