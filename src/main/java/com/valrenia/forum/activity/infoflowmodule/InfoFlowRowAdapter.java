/*
 * The base for modules that take up exactly one row. It keeps the entity and builds the row from
 * layoutId, and subclasses add the binding. Its view type is the module type, which must be unique
 * within a shared pool.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.QfModuleAdapter;

/**
 * 只占一行的模块：持有实体，用 layoutId 建行；viewType 为模块自己的类型（共享复用池中不与别的模块相同）
 */
public abstract class InfoFlowRowAdapter<T> extends QfModuleAdapter<T, BaseView> {
    public Context context;
    public T entity;
    public int moduleViewType;
    public int layoutId;
    /**
     * One LinearLayoutHelper per adapter, returned on every onCreateLayoutHelper call rather than
     * rebuilt.
     */
    public LayoutHelper layoutHelper = new LinearLayoutHelper();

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
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always a single row, whatever the entity holds.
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
