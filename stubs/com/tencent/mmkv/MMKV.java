// Stand-in for MMKV (com.tencent.mmkv.MMKV), served but unusable here because its native library does
// not load on this JVM. The default store is the SharedPreferences file "mmkv.default" of the context
// last given to initialize(), so its data outlives a restart of the app like MMKV's own files.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static volatile Context appContext;
    private static final MMKV DEFAULT = new MMKV(DEFAULT_ID);

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return DEFAULT;
    }

    public String decodeString(String key) {
        return store().getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return store().edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public boolean encode(String key, boolean value) {
        return store().edit().putBoolean(key, value).commit();
    }

    /** Writes are committed at once here, so there is nothing left to flush. */
    public void sync() {
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    /**
     * An editor of the preferences file, whose writes wait for apply or commit; MMKV's edit
     * returns the store itself.
     */
    public SharedPreferences.Editor edit() {
        return store().edit();
    }

    // Looked up on each call, so an instance kept in a static field follows a later initialize().
    private SharedPreferences store() {
        return appContext.getSharedPreferences(id, Context.MODE_PRIVATE);
    }
}
