/*
 * Shows the server's message for a verification code in the one-button tip dialog.
 */
package com.app.core.util;

import android.app.Activity;

/**
 * 需要验证（80001/80002）时提示服务端文案
 */
public class VerifyTipHelper {
    public static void show(Activity activity, int code, String text) {
        DialogUtil.showTip(activity, text);
    }
}
