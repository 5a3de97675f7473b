/*
 * Keeps one lazily created store over the app's private "base_module_sp" preferences file. Reads
 * return a default for absent keys. Writes go through apply, which updates memory at once and
 * saves to disk in the background.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础模块的 SharedPreferences 存储：字符串、整数和字符串列表（以 JSON 保存）。
 */
public class BaseModuleSpUtils {
    private static BaseModuleSpUtils instance;
    private final SharedPreferences preferences;

    private BaseModuleSpUtils(Context context) {
        preferences = context.getSharedPreferences("base_module_sp", Context.MODE_PRIVATE);
    }

    /**
     * It is synchronized so that concurrent first calls create only one instance. The instance is
     * built from BaseApplication.instance, which must already be set.
     */
    public static synchronized BaseModuleSpUtils getInstance() {
        if (instance == null) {
            instance = new BaseModuleSpUtils(BaseApplication.instance);
        }
        return instance;
    }

    /** The stored text, or "" when the key is absent. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public List<String> getStringList(String key) {
        // An absent key reads as "[]", an empty list. Stored text that Gson turns into null, such
        // as "null", is replaced below by a new empty list.
        List<String> list = new Gson().fromJson(preferences.getString(key, "[]"), new TypeToken<List<String>>() { }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putStringList(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }
}
