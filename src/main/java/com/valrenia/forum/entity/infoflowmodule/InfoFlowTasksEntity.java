/*
 * Data for the task module: the header fields plus a list of task items.
 */
package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowHeaderEntity;
import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemEntity;

import java.util.List;

/**
 * 216 任务
 */
public class InfoFlowTasksEntity extends InfoFlowHeaderEntity {
    public List<ItemsBean> items;

    public InfoFlowTasksEntity() {
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Adds no fields; task items get their own type while reusing the common item fields.
     */
    public static class ItemsBean extends InfoFlowItemEntity {
    }
}
