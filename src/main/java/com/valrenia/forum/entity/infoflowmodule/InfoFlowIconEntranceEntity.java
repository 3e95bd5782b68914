package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 201 图标入口
 */
public class InfoFlowIconEntranceEntity extends InfoFlowItemsEntity {
}
