/*
 * Tells the user through a short toast that a request ended with the given error code.
 */
package com.app.core.util;

import android.widget.Toast;

import com.common.utils.AppContext;

public class RetCodeHandler {
    public static void handle(int code) {
        Toast.makeText(AppContext.getContext(), "请求未完成（错误码 " + code + "）", Toast.LENGTH_SHORT).show();
    }
}
