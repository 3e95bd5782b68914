/*
 * The base for modules made of a header and an inner list. A subclass supplies the entity, an
 * optional shared pool and two view types. Each holder gets its own inner adapter and layout
 * manager when it is created. Binding then redraws the header and hands the entity's items to that
 * inner adapter. Subclasses can override createLayoutManager and createItemAdapter to change the
 * arrangement or the item size.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowHeaderEntity;
import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemsEntity;

import lib.core.app.util.JumpUtils;

/**
 * 头部加内部列表的模块（item_picture_slip）：子类只给出模块和内部列表的 viewType，
 * 需要时改内部列表的排布（createLayoutManager）或每项的宽度、布局（createItemAdapter）。
 */
public abstract class InfoFlowHorizontalAdapter<T extends InfoFlowItemsEntity> extends InfoFlowRowAdapter<T> {
    /**
     * 内部列表共用的复用池，null 时各列表自用
     */
    public RecyclerView.RecycledViewPool viewPool;
    /**
     * The view type given to every item in the inner list. Lists that share a pool must use
     * different values so their item views are never mixed up.
     */
    public int innerViewType;

    public InfoFlowHorizontalAdapter(Context context, T entity, RecyclerView.RecycledViewPool viewPool, int moduleViewType, int innerViewType) {
        super(context, entity, moduleViewType, R.layout.item_picture_slip);
        this.viewPool = viewPool;
        this.innerViewType = innerViewType;
    }

    /**
     * 头部：show_title 为 1 时显示标题；有 direct 时显示箭头，点击打开
     */
    public static void bindHeader(final Context context, final InfoFlowHeaderEntity header, View top) {
        // When show_title is not 1, the whole top area is hidden, including the arrow.
        top.setVisibility(header.getShow_title() == 1 ? View.VISIBLE : View.GONE);
        ((TextView) top.findViewById(R.id.tv_title)).setText(header.getTitle());
        boolean hasDirect = !TextUtils.isEmpty(header.getDirect());
        top.findViewById(R.id.iv_right).setVisibility(hasDirect ? View.VISIBLE : View.GONE);
        // The listener is cleared when there is no direct, so a reused holder does not keep the
        // previous module's link.
        top.setOnClickListener(hasDirect ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(context, header.getDirect(), header.getNeed_login());
            }
        } : null);
        top.setClickable(hasDirect);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public InfoFlowItemAdapter createItemAdapter() {
        // Item width 0 by default, so items keep the width from their layout.
        return new InfoFlowItemAdapter(context, innerViewType);
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseView holder = super.onCreateViewHolder(parent, viewType);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The pool must be set before the adapter is attached so that the inner list takes views
        // from it.
        if (viewPool != null) {
            recyclerView.setRecycledViewPool(viewPool);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        // A new inner adapter for each holder. On binding it only gets new data, so the header and
        // items change while the list's setup stays the same.
        recyclerView.setAdapter(createItemAdapter());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offset) {
        bindHeader(context, entity, holder.getView(R.id.top));
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ((InfoFlowItemAdapter) recyclerView.getAdapter()).setData(entity.getItems());
    }
}
