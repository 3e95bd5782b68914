package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 213 拍热点
 */
public class InfoFlowPaiHotEntity extends InfoFlowItemsEntity {
}
