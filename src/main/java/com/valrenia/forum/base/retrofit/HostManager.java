/*
 * Keeps the base URL in HOST, computed once at class load. Only when package_name equals the given
 * name is a host saved in preferences under local_host used; updateHost replaces HOST and saves
 * it.
 */
package com.valrenia.forum.base.retrofit;

import com.app.core.util.ResourceUtil;
import com.common.utils.PrefsHelper;
import com.valrenia.forum.R;

public class HostManager {
    public static  String HOST = initHost();

    public static String initHost() {
        String packageName = ResourceUtil.getString(R.string.package_name);
        if (packageName.equals("com.example.app")) {
            return PrefsHelper.getInstance().getString("local_host", ResourceUtil.getString(R.string.host));
        } else {
            return ResourceUtil.getString(R.string.host);
        }
    }

    public static void updateHost(String url) {
        HOST = url;
        PrefsHelper.getInstance().putString("local_host", url);
    }
}
