/*
 * Static holders for the application context and the Activity resumed most recently.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 全局 Context 与当前（已 resume 的）Activity，由 MyApplication 维护
 */
public class AppContext {
    public static Context context;
    /**
     * Can be null, either before the first resume or after that Activity is destroyed.
     */
    public static Activity currentActivity;

    public static Context getContext() {
        return context;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
