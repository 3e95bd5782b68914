/*
 * Adapter for carousel ad module 101 in its full-width form. Each ad fills the width of the inner
 * list, and a snap helper makes flings stop one page at a time. Creation runs through the base
 * adapter, and this class then adjusts the item adapter it builds and the holder it creates.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import java.util.List;

/**
 * 101 轮播广告（样式 1/4/5）：整屏宽的广告图一页一页横向翻
 */
public class InfoFlowViewpagerAdMainAdapter extends InfoFlowHorizontalAdapter<InfoFlowViewPagerAdEntity> {

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        super(context, entity, null, 101, 1013);
    }

    @Override
    public InfoFlowItemAdapter createItemAdapter() {
        InfoFlowItemAdapter adapter = super.createItemAdapter();
        // MATCH_PARENT makes each ad as wide as the inner list, so one ad fills one page.
        adapter.itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        adapter.layoutId = R.layout.item_info_flow_ad;
        return adapter;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseView holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Clears any padding the base layout set, so pages run edge to edge and the snap lands
        // flush.
        recyclerView.setPadding(0, 0, 0, 0);
        // PagerSnapHelper settles each scroll on a single item; it is attached once per created
        // holder, not once per bind.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        return holder;
    }
}
