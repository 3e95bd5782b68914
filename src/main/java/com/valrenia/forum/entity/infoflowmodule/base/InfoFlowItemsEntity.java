/*
 * Adds the shared item list to the header fields; many module entities subclass it unchanged.
 */
package com.valrenia.forum.entity.infoflowmodule.base;

import java.util.List;

/**
 * 带头部和内部列表的模块
 */
public class InfoFlowItemsEntity extends InfoFlowHeaderEntity {
    public List<InfoFlowItemEntity> items;

    public InfoFlowItemsEntity() {
    }

    public List<InfoFlowItemEntity> getItems() {
        return items;
    }
}
