/*
 * Common module header: title visibility, title text, and the target to open with its login flag;
 * the module entities with item lists extend it.
 */
package com.valrenia.forum.entity.infoflowmodule.base;

/**
 * 模块头部：show_title 为 1 时显示标题，点击打开 direct
 */
public class InfoFlowHeaderEntity {
    public int show_title;
    public String title;
    public String direct;
    public int need_login;

    public InfoFlowHeaderEntity() {
    }

    public int getShow_title() {
        return show_title;
    }

    public String getTitle() {
        return title;
    }

    public String getDirect() {
        return direct;
    }

    public int getNeed_login() {
        return need_login;
    }
}
