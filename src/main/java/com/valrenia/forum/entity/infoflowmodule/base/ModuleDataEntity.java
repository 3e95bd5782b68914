/*
 * Response wrapper for one page of the section feed. Its payload splits the modules into three
 * lists: top, head and feed.
 */
package com.valrenia.forum.entity.infoflowmodule.base;

import com.valrenia.forum.base.retrofit.BaseEntity;

import java.util.List;

/**
 * 版块信息流一页的数据
 */
public class ModuleDataEntity extends BaseEntity<ModuleDataEntity.DataEntity> {

    public ModuleDataEntity() {
    }

    public static class DataEntity {
        /**
         * Any of the three lists can be missing from the JSON, which leaves the field null.
         */
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;

        public DataEntity() {
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }
    }
}
