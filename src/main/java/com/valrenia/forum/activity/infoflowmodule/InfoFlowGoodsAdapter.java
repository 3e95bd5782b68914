/*
 * Shows a horizontally scrolling goods list as one feed row, with an optional title bar above it.
 * Each created holder inflates item_picture_slip and builds its own GoodsAdapter with a horizontal
 * LinearLayoutManager. It also attaches the RecycledViewPool handed to the constructor. Each bind
 * sets up the title bar from the entity and gives the entity's items to that GoodsAdapter, so
 * binding only swaps data.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowGoodsEntity;

import lib.core.app.util.JumpUtils;

/**
 * 功能：货摘信息流模块
 */
public class InfoFlowGoodsAdapter extends QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.GoodsViewHolder> {
    public Context context;
    public LayoutHelper layoutHelper;
    /**
     * Starts at 0, but the constructor sets it to 1, so the module shows a single row.
     */
    public int itemCount = 0;
    public InfoFlowGoodsEntity goodsEntity;
    /**
     * Given to every inner RecyclerView this module creates, so item views can be reused across
     * modules constructed with the same pool.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public LayoutInflater inflater;

    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity goodsEntity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.goodsEntity = goodsEntity;
        this.viewPool = viewPool;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public InfoFlowGoodsEntity getEntity() {
        return goodsEntity;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 215 for holders built from item_picture_slip by this module.
        return 215;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_picture_slip,parent,false),context,viewPool);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position, int offsetTotal) {
        // A show_title of 1 shows the bar; any other value, such as 0, hides the whole bar.
        if (goodsEntity.getShow_title() == 1){
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(goodsEntity.getTitle());
            // The arrow and click are enabled only when a jump target is set.
            if (!TextUtils.isEmpty(goodsEntity.getDirect())){
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.topLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the entity's direct target and passes its need_login flag along
                        // unchanged.
                        JumpUtils.jump(context,goodsEntity.getDirect(),goodsEntity.getNeed_login());
                    }
                });
            } else {
                holder.arrowView.setVisibility(View.GONE);
                // Holders are reused, so a holder last bound to a module that had a target would
                // otherwise keep that old click action.
                holder.topLayout.setOnClickListener(null);
            }
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }

        // Runs on every bind, so a reused holder shows this entity's items rather than those of
        // the module it served before.
        holder.goodsAdapter.setGoodsData(goodsEntity.getItems());
    }

    /**
     * Inner adapter and layout manager are created once per holder here, so onBindViewHolder only
     * has to pass new data.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout topLayout;
        public RecyclerView recyclerView;
        public TextView titleView;
        public ImageView arrowView;
        public GoodsAdapter goodsAdapter;

        public GoodsViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_right);

            goodsAdapter = new GoodsAdapter(context);
            // The pool is set before the adapter so the inner list draws item views from the
            // shared cache from its first layout.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setAdapter(goodsAdapter);
        }
    }
}
