/*
 * Stand-in for the ad click statistics service (an ad service, not rebuilt): logs each reported
 * click through Logger instead of sending it.
 */
package lib.base.app.util;

import android.content.Context;

import com.common.utils.Logger;

public class AdStatUtils {
    public static void reportAdClick(Context context, int adType, String scene, String id) {
        Logger.log("AdStatUtils", "click type=" + adType + " scene=" + scene + " id=" + id);
    }
}
