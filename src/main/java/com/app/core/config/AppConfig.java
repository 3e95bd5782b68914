/*
 * Static app and device values filled in once at startup by MyApplication.onCreate and read later
 * when building requests.
 */
package com.app.core.config;

/**
 * 应用与设备信息，由 MyApplication 启动时填写，请求头从这里读取。
 */
public class AppConfig {
    public static String userAgent = "";
    public static int version;
    public static int screenWidth;
    public static int screenHeight;
}
