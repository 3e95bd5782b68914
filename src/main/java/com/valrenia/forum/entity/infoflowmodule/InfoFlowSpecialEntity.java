/*
 * Data for the special-topic module: a title, a tag text and color, a target to open with its
 * login flag, and a nested list of modules, each typed by its own ModuleItemEntity.
 */
package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * 115 专题：标题、标签(文字和颜色如 "#FF6F4A")，items 为专题内的模块
 */
public class InfoFlowSpecialEntity {
    public int id;
    public String title;
    public String title_tag_text;
    /**
     * Color.parseColor, as TagDrawable uses it, throws IllegalArgumentException on a malformed
     * value.
     */
    public String title_tag_color;
    public String direct;
    public int need_login;
    /**
     * Each entry keeps its raw JSON data, which is parsed again by its type.
     */
    public List<ModuleItemEntity> items;

    public InfoFlowSpecialEntity() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public String getDirect() {
        return direct;
    }

    public int getNeed_login() {
        return need_login;
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }
}
