/*
 * Carousel ad data: the common header and item list, plus a style number.
 */
package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 101 轮播广告，type 为样式 1-5
 */
public class InfoFlowViewPagerAdEntity extends InfoFlowItemsEntity {
    public int type;

    public InfoFlowViewPagerAdEntity() {
    }

    public int getType() {
        return type;
    }
}
