package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 205 图文入口
 */
public class InfoFlowTxtEntranceEntity extends InfoFlowItemsEntity {
}
