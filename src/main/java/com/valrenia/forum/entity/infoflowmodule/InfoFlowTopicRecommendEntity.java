package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 212 精选话题
 */
public class InfoFlowTopicRecommendEntity extends InfoFlowItemsEntity {
}
