/*
 * One entry inside a module's list: id, title, image URL, and the target to open with its login
 * flag, each read through a getter.
 */
package com.valrenia.forum.entity.infoflowmodule.base;

/**
 * 模块内部列表的一项
 */
public class InfoFlowItemEntity {
    public int id;
    public String title;
    public String image;
    public String direct;
    public int need_login;

    public InfoFlowItemEntity() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDirect() {
        return direct;
    }

    public int getNeed_login() {
        return need_login;
    }
}
