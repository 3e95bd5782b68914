package com.valrenia.forum.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * 模块化布局
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    public abstract T getEntity();

    /**
     * position counts within this sub-adapter. offsetTotal is the row's position in the whole list,
     * as the vlayout DelegateAdapter passes it. Modules that override onBindViewHolderWithOffset
     * bind there instead.
     */
    public void onBindViewHolder(@NonNull VH holder, final int position, int offsetTotal) {
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 绑定在 onBindViewHolderWithOffset 中完成
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull VH holder, int position, int offsetTotal) {
        onBindViewHolder(holder, position, offsetTotal);
    }
}
