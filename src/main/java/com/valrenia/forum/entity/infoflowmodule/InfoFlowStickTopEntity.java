/*
 * Data for the stick-top list, holding the pinned modules in order.
 */
package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * 116 置顶列表，items 为置顶的模块
 */
public class InfoFlowStickTopEntity {
    /**
     * ForumPlateTopDelegateAdapter counts this list to split the shown rows from the folded ones.
     */
    public List<ModuleItemEntity> items;

    public InfoFlowStickTopEntity() {
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }
}
