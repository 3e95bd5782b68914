/*
 * An adapter for a module's inner list. It keeps its own copy of the items and inflates layoutId
 * for each one, setting the width when itemWidth is not 0. Binding fills whichever title and image
 * views the layout has and opens the item on click. Every item reports the same view type, chosen
 * by the owning module.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.util.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valrenia.forum.R;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemEntity;

import lib.core.app.util.JumpUtils;
import lib.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块内部列表（横向列表、图标宫格）：每项一张图和标题，点击打开该项。viewType 是共享复用池中
 * 这一种内部列表的类型。
 */
public class InfoFlowItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public int viewType;
    /**
     * Copied into on each setData, so later changes to the caller's list do not affect it.
     */
    public List<InfoFlowItemEntity> items = new ArrayList<>();
    /**
     * 每项宽度（px）：0 为布局自身的宽度，MATCH_PARENT 为整个列表宽
     */
    public int itemWidth;
    /**
     * 每项的布局，只绑定其中有的 tv_title、smv_image
     */
    public int layoutId = R.layout.item_info_flow_item;

    public InfoFlowItemAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * Replaces all items at once and redraws everything. A null argument leaves the list empty.
     */
    public void setData(List<? extends InfoFlowItemEntity> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Only a width other than 0 overrides the layout. Setting it at creation time is enough,
        // because itemWidth does not change per item.
        if (itemWidth != 0) {
            view.getLayoutParams().width = itemWidth;
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final InfoFlowItemEntity item = items.get(position);
        TextView titleView = holder.getView(R.id.tv_title);
        // The null checks let layouts leave out the title or the image.
        if (titleView != null) {
            titleView.setText(item.getTitle());
        }
        SimpleDraweeView imageView = holder.getView(R.id.smv_image);
        if (imageView != null) {
            // The requested image width is itemWidth when it is positive, the screen width when it
            // is negative (MATCH_PARENT is -1), and otherwise 300. The height is always 300.
            int width = itemWidth > 0 ? itemWidth : itemWidth < 0 ? ResourceUtil.getScreenWidth(context) : 300;
            ImageLoader.load(imageView, item.getImage(), width, 300);
        }
        // A new listener on each bind, holding the item at this position.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpWithId(context, item.getDirect(), item.getNeed_login(), item.getId());
            }
        });
    }
}
