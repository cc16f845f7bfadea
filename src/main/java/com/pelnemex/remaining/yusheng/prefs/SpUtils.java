/*
 * Thin wrapper over one private SharedPreferences file opened in the constructor. Each put changes
 * a single key through apply(), which updates memory at once and writes to disk in the background,
 * so a get right after a put sees the new value.
 */
package com.pelnemex.remaining.yusheng.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具: reads and writes one preferences file by name.
 */
public class SpUtils {
    private final SharedPreferences sp;

    public SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
