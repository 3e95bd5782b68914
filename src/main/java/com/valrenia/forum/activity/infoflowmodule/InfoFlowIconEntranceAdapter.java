package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * 功能：图标入口模块
 */
public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    public Context context;
    public InfoFlowIconEntranceEntity entity;
    public RecyclerView.RecycledViewPool viewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity , RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new layout helper is returned on every call rather than cached, unlike the other
        // modules.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int offsetTotal) {
        // Binding is delegated to the holder, which receives the shared pool for its inner list.
        holder.bindData(context,entity,viewPool);
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 201 must stay unique among the modules.
        return 201;
    }
}
