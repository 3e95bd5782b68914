package com.valrenia.forum.entity.infoflowmodule;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

/**
 * 215 商品
 */
public class InfoFlowGoodsEntity extends InfoFlowItemsEntity {
}
