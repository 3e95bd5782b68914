package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 204 卡片
 */
public class InfoFlowCardEntity extends InfoFlowItemsEntity {
}
