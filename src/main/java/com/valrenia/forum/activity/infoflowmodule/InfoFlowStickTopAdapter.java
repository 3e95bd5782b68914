/*
 * Shows a single row that holds a nested list of pinned items. The list is folded to the first
 * collapsedCount items, with a header that toggles between that prefix and all items. The fold
 * state lives in the adapter's own fields (expanded, foldState, visibleCount), so a rebind of the
 * row restores what the user last chose. Each bind clears the nested delegate adapter and refills
 * it, and the header click does the same directly without a rebind. Folding back also posts a
 * StickTopFoldEvent carrying extraCount on the application bus.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.MyApplication;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.valrenia.forum.wedgit.CustomRecyclerView;

import lib.core.app.event.infoflow.StickTopFoldEvent;

public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity, InfoFlowStickTopAdapter.ViewHolder> {


    public Context context;
    public InfoFlowStickTopEntity entity;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    /**
     * Pool handed to each holder's nested list and its delegate adapter, so inner item views can
     * be reused across holders.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * False until the header is first clicked; the shown code only ever sets it to true.
     */
    public boolean expanded;


    public int collapsedCount; //折叠数量
    /**
     * Passed unchanged into the StickTopFoldEvent posted when the list folds.
     */
    public int extraCount;
    public int foldState = 1;//0展开 1未展开
    /**
     * Reset to collapsedCount on fold and to the full item count on unfold; the expanded bind
     * branch compares the item count with it.
     */
    public int visibleCount;//可见数据数量

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool pool, int collapsedCount, int extraCount) {
        this.context = context;
        // One helper is built per adapter and returned on every call, unlike the special-topic
        // adapters, which build a new one per call.
        layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        this.collapsedCount = collapsedCount;
        this.visibleCount = collapsedCount;
        this.extraCount = extraCount;
        this.recycledViewPool = pool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public InfoFlowStickTopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowStickTopAdapter.ViewHolder(inflater.inflate(R.layout.item_info_flow_stick_top, parent, false), context, recycledViewPool);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull final InfoFlowStickTopAdapter.ViewHolder holder, int position, final int offsetTotal) {
        // Clears first because the holder may be reused, so the items added below go into an empty
        // delegate adapter.
        holder.getDelegateAdapter().clearAdapters();
        int size = entity.getItems().size();
        // Before any click, the header only appears when there are more items than the fold size.
        // Example: 5 items with collapsedCount 3 show the first 3 with the read-more text and
        // foldState 1; 2 items show both and hide the header.
        if (!expanded) {//未扩展
            if (size > collapsedCount) {//大于折叠数据
                holder.getDelegateAdapter().addItems(entity.getItems().subList(0, collapsedCount));
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.viewMoreText.setText(context.getString(R.string.read_more));
                holder.arrowIcon.setImageResource(R.mipmap.icon_more_down);
                foldState = 1;
            } else {
                holder.getDelegateAdapter().addItems(entity.getItems());
                holder.topLayout.setVisibility(View.GONE);
                holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                holder.arrowIcon.setImageResource(R.mipmap.icon_more_up);
                foldState = 0;
            }
        } else {//扩展
            // After a click the header stays visible, and visibleCount decides the content.
            // Example: 5 items after unfolding give visibleCount 5, so 5 > 5 is false and all
            // items show; after folding, visibleCount 3 gives the first 3.
            holder.topLayout.setVisibility(View.VISIBLE);
            if (size > visibleCount) {//大于展示数据
                holder.getDelegateAdapter().addItems(entity.getItems().subList(0, collapsedCount));
                holder.viewMoreText.setText(context.getString(R.string.read_more));
                holder.arrowIcon.setImageResource(R.mipmap.icon_more_down);
                foldState = 1;
            } else {
                foldState = 0;
                holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                holder.arrowIcon.setImageResource(R.mipmap.icon_more_up);
                holder.getDelegateAdapter().addItems(entity.getItems());
            }
        }

        // The click flips foldState and refills the nested list in place without notifying the
        // outer adapter; the bind branches above rebuild the same state from the fields if the row
        // is rebound.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = true;
                if (foldState == 0) {//展开
                    holder.viewMoreText.setText(context.getString(R.string.read_more));
                    holder.arrowIcon.setImageResource(R.mipmap.icon_more_down);
                    foldState = 1;
                    holder.getDelegateAdapter().clearAdapters();
                    holder.getDelegateAdapter().addItems(entity.getItems().subList(0, collapsedCount));
                    visibleCount = collapsedCount;
                    // Only folding posts the event; unfolding posts nothing.
                    MyApplication.getBus().post(new StickTopFoldEvent(extraCount));
                } else {
                    holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                    holder.arrowIcon.setImageResource(R.mipmap.icon_more_up);
                    foldState = 0;
                    // visibleCount takes the full size, so a later rebind lands in the show-all
                    // branch.
                    visibleCount = entity.getItems().size();
                    holder.getDelegateAdapter().clearAdapters();
                    holder.getDelegateAdapter().addItems(entity.getItems());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 116;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowStickTopEntity getEntity() {
        return entity;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout topLayout;
        public CustomRecyclerView contentView;
        public TextView viewMoreText;
        public ImageView arrowIcon;
        public VirtualLayoutManager layoutManager;
        public ForumPlateTopDelegateAdapter delegateAdapter;

        public ViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.ll_top);
            contentView = itemView.findViewById(R.id.rv_content);
            viewMoreText = itemView.findViewById(R.id.tv_view_more);
            arrowIcon = itemView.findViewById(R.id.img_down);

            // Each holder gets its own layout manager and delegate adapter for the nested list;
            // only the recycled view pool comes from outside.
            layoutManager = new VirtualLayoutManager(context);
            contentView.setLayoutManager(layoutManager);
            delegateAdapter = new ForumPlateTopDelegateAdapter(context, recycledViewPool, layoutManager);
            contentView.setAdapter(delegateAdapter);
            contentView.setRecycledViewPool(recycledViewPool);
        }

        public ForumPlateTopDelegateAdapter getDelegateAdapter() {
            return delegateAdapter;
        }
    }


}
