/*
 * Adapter for module 205 that reuses the horizontal base adapter but overrides two hooks: the
 * inner list becomes a two-column grid, and the item adapter inflates the text item layout.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.R;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/**
 * 205 图文入口：标题和两列文字入口
 */
public class InfoFlowTxtEntranceAdapter extends InfoFlowHorizontalAdapter<InfoFlowTxtEntranceEntity> {
    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        // Passes null where the other module adapters pass a shared view pool.
        super(context, entity, null, 205, 1015);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, so six entries fill three rows.
        return new GridLayoutManager(context, 2);
    }

    @Override
    public InfoFlowItemAdapter createItemAdapter() {
        InfoFlowItemAdapter adapter = super.createItemAdapter();
        // Set after the base has built the adapter, replacing the layout it chose.
        adapter.layoutId = R.layout.item_info_flow_txt;
        return adapter;
    }
}
