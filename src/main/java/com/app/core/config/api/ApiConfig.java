/*
 * Turns a relative API path into a full address by putting the shared host in front of it.
 */
package com.app.core.config.api;

import com.valrenia.forum.base.retrofit.HostManager;

public class ApiConfig {
    /**
     * 启动页接口，需要真实屏幕高度
     */
    public static final String SCREEN_HEIGHT_URL = "site/start";

    public static String getUrl(String path) {
        // Plain concatenation with no slash added, so HOST must end with one or path must start
        // with one.
        return HostManager.HOST + path;
    }
}
