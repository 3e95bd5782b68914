package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.QfModuleAdapter;

import f.b.a.a.b_2;
import f.b.a.a.j.h_2;

/**
 * 只占一行的模块：持有实体，用 layoutId 建行；viewType 为模块自己的类型（共享复用池中不与别的模块相同）
 */
public abstract class InfoFlowRowAdapter<T> extends QfModuleAdapter<T, BaseView> {
    public Context context;
    public T entity;
    public int moduleViewType;
    public int layoutId;
    public b_2 layoutHelper = new h_2();

    public InfoFlowRowAdapter(Context context, T entity, int moduleViewType, int layoutId) {
        this.context = context;
        this.entity = entity;
        this.moduleViewType = moduleViewType;
        this.layoutId = layoutId;
    }

    @Override
    public T getEntity() {
        return entity;
    }

    @Override
    public b_2 getLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return moduleViewType;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
