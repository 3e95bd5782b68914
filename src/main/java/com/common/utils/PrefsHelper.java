/*
 * Reads and writes strings in the private "forum" shared preferences file.
 */
package com.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static final PrefsHelper instance = new PrefsHelper();

    public static PrefsHelper getInstance() {
        return instance;
    }

    public SharedPreferences prefs() {
        // The file is looked up on every call, so AppContext.context must already be set.
        return AppContext.getContext().getSharedPreferences("forum", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() saves to disk in the background, but a getString straight after still sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }
}
