package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
    public List<InfoFlowItemEntity> items = new ArrayList<>();

    public InfoFlowItemAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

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
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final InfoFlowItemEntity item = items.get(position);
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.smv_image), item.getImage(), 300, 300);
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpWithId(context, item.getDirect(), item.getNeed_login(), item.getId());
            }
        });
    }
}
