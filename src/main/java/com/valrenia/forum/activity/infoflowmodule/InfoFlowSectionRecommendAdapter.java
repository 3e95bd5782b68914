/*
 * Adapter for module 214 that hands its entity and shared view pool to InfoFlowHorizontalAdapter
 * with the fixed codes 214 and 1005; all layout and binding are inherited.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

/**
 * 214 栏目精选：标题和横向滑动的栏目
 */
public class InfoFlowSectionRecommendAdapter extends InfoFlowHorizontalAdapter<InfoFlowSectionRecommendEntity> {
    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, viewPool, 214, 1005);
    }
}
