/*
 * Adds handling for the stick-top module, type 116, to the base delegate adapter. For that type it
 * parses the raw data into an InfoFlowStickTopEntity. It then adds an InfoFlowStickTopAdapter,
 * told to show five rows when folded and how many rows are hidden. Last, it adds a divider chosen
 * by the module's line value. Any other type adds nothing in this override.
 */
package com.valrenia.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valrenia.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.valrenia.forum.base.module.BaseQfDelegateAdapter;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.valrenia.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * 版块页的模块列表：在通用模块之外加上置顶列表（116）
 */
public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * 置顶列表折叠时显示的条数
     */
    public static final int COLLAPSED_COUNT = 5;

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void appendAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        if (moduleItemEntity.getType() == 116) {
            // parseEntity can yield null, and then the module is skipped with no divider.
            InfoFlowStickTopEntity entity = parseEntity(moduleItemEntity.getData(), InfoFlowStickTopEntity.class);
            if (entity != null) {
                // Counts the rows beyond the folded five, never below zero: 8 items gives 3, and 3
                // items gives 0. The items list must be present here.
                int extraCount = Math.max(entity.getItems().size() - COLLAPSED_COUNT, 0);
                adapters.add(new InfoFlowStickTopAdapter(context, entity, recycledViewPool, COLLAPSED_COUNT, extraCount));
                // The divider goes after the list and follows the module's line value.
                addDivider(adapters, moduleItemEntity.getLine());
            }
        }
    }
}
