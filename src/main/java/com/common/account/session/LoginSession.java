/*
 * Reads the login state that the login flow saved in shared preferences. Each getter returns an
 * empty string when its key is absent.
 */
package com.common.account.session;

import android.text.TextUtils;

import com.common.utils.PrefsHelper;

/**
 * 登录态：登录流程（不在本程序内）把 uid、authorization 和 login_token 存在 PrefsHelper 中
 */
public class LoginSession {
    /**
     * Eager and stateless: every call goes back to preferences.
     */
    public static final LoginSession instance = new LoginSession();

    public static LoginSession getInstance() {
        return instance;
    }

    public boolean isLogin() {
        // Only login_token decides the result, so a stored uid or authorization without a token
        // still counts as logged out.
        return !TextUtils.isEmpty(getLoginToken());
    }

    public String getUid() {
        return PrefsHelper.getInstance().getString("uid", "");
    }

    public String getAuthorization() {
        return PrefsHelper.getInstance().getString("authorization", "");
    }

    public String getLoginToken() {
        return PrefsHelper.getInstance().getString("login_token", "");
    }
}
