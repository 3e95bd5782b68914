/*
 * An inner item list for goods, with view type 1006, filled through setGoodsData.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemEntity;

import java.util.List;

/**
 * 商品模块的横向列表
 */
public class GoodsAdapter extends InfoFlowItemAdapter {
    public GoodsAdapter(Context context) {
        super(context, 1006);
    }

    public void setGoodsData(List<InfoFlowItemEntity> items) {
        // Replaces the current items with a copy of the list and redraws everything. A null list
        // empties it.
        setData(items);
    }
}
