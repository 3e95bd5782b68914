/*
 * Resource lookups: strings and booleans through the global context, and screen width through the
 * context the caller passes in.
 */
package com.app.core.util;

import android.content.Context;

import com.common.utils.AppContext;

public class ResourceUtil {
    public static String getString(int id) {
        // Needs AppContext.context to be set first, which MyApplication.onCreate does.
        return AppContext.getContext().getString(id);
    }

    public static boolean getBoolean(int id) {
        return AppContext.getContext().getResources().getBoolean(id);
    }

    public static int getScreenWidth(Context context) {
        // The width in pixels of the current display metrics, so on a 1080-pixel-wide screen it
        // returns 1080.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
