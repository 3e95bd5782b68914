/*
 * Data for one post row, exposing the fields that binders read through getters.
 */
package com.valrenia.forum.entity.infoflowmodule;

import java.util.List;

/**
 * 帖子(111 无图、112 单图、113 三图、114 banner)，advert_id 不为 0 时是广告帖
 */
public class InfoFlowListEntity {
    public int id;
    public String title;
    /**
     * Picture URLs; BaseView binds as many of them as its layout has slots, and a null list binds
     * none.
     */
    public List<String> images;
    public String direct;
    /**
     * When passed to JumpUtils, the value 1 requires a signed-in user.
     */
    public int need_login;
    public int advert_id;

    public InfoFlowListEntity() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public String getDirect() {
        return direct;
    }

    public int getNeed_login() {
        return need_login;
    }

    public int getAdvert_id() {
        return advert_id;
    }
}
