package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 211 达人
 */
public class InfoFlowMasterEntity extends InfoFlowItemsEntity {
}
