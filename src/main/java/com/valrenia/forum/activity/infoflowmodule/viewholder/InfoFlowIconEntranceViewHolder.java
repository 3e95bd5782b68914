/*
 * View holder for the icon entrance module. The first bindData builds a four-column grid with an
 * item adapter and the shared pool; every later bind only swaps the data.
 */
package com.valrenia.forum.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowItemAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * 图标入口：四列宫格，每格图标加文字
 */
public class InfoFlowIconEntranceViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public InfoFlowItemAdapter adapter;

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recyclerView);
    }

    public void bindData(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        // Setup runs once per holder, so a pool passed on a later bind is ignored and the item
        // code 1000 stays fixed.
        if (adapter == null) {
            adapter = new InfoFlowItemAdapter(context, 1000);
            recyclerView.setRecycledViewPool(pool);
            // Four columns: nine entries make three rows, and the last row holds one entry.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(adapter);
        }
        // Runs on every bind, the first included, so a recycled holder shows the new module's
        // items.
        adapter.setData(entity.getItems());
    }
}
