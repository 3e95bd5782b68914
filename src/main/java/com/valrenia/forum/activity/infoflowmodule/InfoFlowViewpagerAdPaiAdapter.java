/*
 * Carousel ad module in strip form: each ad has a fixed pixel width given by the caller instead of
 * filling the row, and the ad item layout is used.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valrenia.forum.R;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import java.util.List;

/**
 * 101 轮播广告（样式 2/3）：每项 itemWidth 像素宽的横向广告条
 */
public class InfoFlowViewpagerAdPaiAdapter extends InfoFlowHorizontalAdapter<InfoFlowViewPagerAdEntity> {
    /**
     * Pixel width copied onto the item adapter each time createItemAdapter runs.
     */
    public int itemWidth;

    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity entity, int itemWidth, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        // Passes 1101 where InfoFlowViewpagerAdMainAdapter passes 101 for the same entity type.
        super(context, entity, null, 1101, 1014);
        this.itemWidth = itemWidth;
    }

    @Override
    public InfoFlowItemAdapter createItemAdapter() {
        InfoFlowItemAdapter adapter = super.createItemAdapter();
        adapter.itemWidth = itemWidth;
        adapter.layoutId = R.layout.item_info_flow_ad;
        return adapter;
    }
}
