/*
 * Shows a horizontally scrolling list of recommended masters as one feed row, with an optional
 * title bar. It follows the same pattern as the goods module and reuses the item_picture_slip
 * layout. Each created holder owns a MasterRecommendAdapter behind a horizontal
 * LinearLayoutManager and joins the shared RecycledViewPool. Each bind fills the title bar from
 * the entity and passes the entity's items to setMasterData.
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
import com.valrenia.forum.entity.infoflowmodule.InfoFlowMasterEntity;

import lib.core.app.util.JumpUtils;

/**
 * 功能：师傅推荐信息流模块
 */
public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {
    public Context context;
    public LayoutHelper layoutHelper;
    /**
     * Initialised to 0 and set to 1 in the constructor, giving one row per module.
     */
    public int itemCount = 0;
    public InfoFlowMasterEntity masterEntity;
    /**
     * Handed to each inner RecyclerView so views of master items can be shared with other lists
     * built on the same pool.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public LayoutInflater inflater;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity masterEntity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.masterEntity = masterEntity;
        this.viewPool = viewPool;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public InfoFlowMasterEntity getEntity() {
        return masterEntity;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 211. The layout matches the goods module, but the holder class and inner
        // adapter differ.
        return 211;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MasterViewHolder(inflater.inflate(R.layout.item_picture_slip,parent,false),context,viewPool);
    }

    @Override
    public void onBindViewHolder(@NonNull MasterViewHolder holder, int position, int offsetTotal) {


        // Only a show_title of exactly 1 shows the bar; other values hide it.
        if (masterEntity.getShow_title() == 1){
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(masterEntity.getTitle());
            // The arrow and click work only with a non-empty jump target.
            if (!TextUtils.isEmpty(masterEntity.getDirect())){
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.topLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the entity's direct target and passes need_login through as
                        // given.
                        JumpUtils.jump(context,masterEntity.getDirect(),masterEntity.getNeed_login());
                    }
                });
            } else {
                holder.arrowView.setVisibility(View.GONE);
                // Removing the listener keeps a recycled holder from keeping the click of a
                // previous module that had a target.
                holder.topLayout.setOnClickListener(null);
            }
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }

        // Called on every bind, so a reused holder swaps to this entity's master list.
        holder.masterAdapter.setMasterData(masterEntity.getItems());
    }


    /**
     * Built once per created holder, wiring the inner list so later binds only replace its data.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout topLayout;
        public RecyclerView recyclerView;
        public TextView titleView;
        public ImageView arrowView;
        public MasterRecommendAdapter masterAdapter;
        public MasterViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_right);

            masterAdapter = new MasterRecommendAdapter(context);
            // Shared pool set before the adapter, so inner master lists of separate modules can
            // reuse item views.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setAdapter(masterAdapter);
        }
    }
}
