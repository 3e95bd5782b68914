package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 122 关注推荐
 */
public class InfoFlowFriendRecommendEntity extends InfoFlowItemsEntity {
}
