package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 214 栏目精选
 */
public class InfoFlowSectionRecommendEntity extends InfoFlowItemsEntity {
}
