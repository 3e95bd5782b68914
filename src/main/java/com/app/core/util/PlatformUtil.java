/*
 * Always returns the fixed platform name "android".
 */
package com.app.core.util;

public class PlatformUtil {
    public static String getPlatform() {
        return "android";
    }
}
