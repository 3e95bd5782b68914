package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 206 滚动公告
 */
public class InfoFlowRollNoticeEntity extends InfoFlowItemsEntity {
}
