package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 202 图片幻灯
 */
public class InfoFlowPictureSlipEntity extends InfoFlowItemsEntity {
}
