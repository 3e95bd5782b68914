/*
 * Startup for the process. It stores the application context, tracks which Activity is resumed,
 * fills AppConfig with the version, user agent and screen size, and starts Fresco. It also offers
 * static helpers for the network type, ANDROID_ID, the full display height and a shared EventBus.
 * Those helpers read AppContext.context, so they only work after onCreate has run.
 */
package com.valrenia.forum;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.app.core.config.AppConfig;
import com.common.utils.AppContext;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
    /**
     * One bus created here and shared through getBus.
     */
    public static final EventBus bus = new EventBus();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything later in onCreate and every static helper can reach a
        // context.
        AppContext.context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                AppContext.currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only if the destroyed Activity is still the current one. A
                // newer Activity that resumed in the meantime stays in place.
                if (AppContext.currentActivity == activity) {
                    AppContext.currentActivity = null;
                }
            }
        });
        // If the package lookup fails, version stays 0 and userAgent stays empty.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppConfig.version = info.versionCode;
            // For example, package com.example, version name 1.2 and Android 13 give
            // "com.example/1.2 (Android 13)".
            AppConfig.userAgent = getPackageName() + "/" + info.versionName + " (Android " + Build.VERSION.RELEASE + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        // Taken from resource display metrics, which can be smaller than getScreenRealHeight on
        // devices with system bars.
        AppConfig.screenHeight = metrics.heightPixels;
        // Uses buffer memory chunks and turns off native code in the image pipeline.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true).build(), null, false);
    }

    /**
     * 当前网络类型（ConnectivityManager.TYPE_*），无网络时为 -1
     */
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The active network's TYPE_* constant, or -1 when there is no active network.
        return info == null ? -1 : info.getType();
    }

    public static String getDeviceId_2() {
        return Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenRealHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static EventBus getBus() {
        return bus;
    }
}
