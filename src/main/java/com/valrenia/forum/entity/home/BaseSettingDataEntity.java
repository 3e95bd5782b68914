/*
 * Holds the admin's uid, username and icon from the base settings, each read through a getter.
 */
package com.valrenia.forum.entity.home;

/**
 * 基础配置中的管理员信息
 */
public class BaseSettingDataEntity {
    public int admin_uid;
    public String admin_username;
    public String admin_icon;

    public int getAdmin_uid() {
        return admin_uid;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }
}
