/*
 * Read-only access to values earlier requests saved in shared preferences: the parsed base setting
 * and a third-party app token.
 */
package com.app.core.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.utils.PrefsHelper;
import com.valrenia.forum.entity.home.BaseSettingDataEntity;

/**
 * 读取登录与基础配置接口留在本地的数据
 */
public class UserManager {
    /**
     * Created eagerly. It holds no state, so every call reads preferences again.
     */
    public static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * 基础配置未加载时返回 null
     */
    public BaseSettingDataEntity getBaseSetting() {
        // The JSON is parsed with fastjson on every call, so callers that need it repeatedly
        // should keep the result.
        String json = PrefsHelper.getInstance().getString("base_setting", "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, BaseSettingDataEntity.class);
    }

    public String getThirdAppToken() {
        // Returns an empty string rather than null when no token has been stored.
        return PrefsHelper.getInstance().getString("third_app_token", "");
    }
}
