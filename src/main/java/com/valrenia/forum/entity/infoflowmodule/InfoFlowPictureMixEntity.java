package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 203 图片混排
 */
public class InfoFlowPictureMixEntity extends InfoFlowItemsEntity {
}
