/*
 * Adapter for module 212 that hands its entity and shared view pool to InfoFlowHorizontalAdapter
 * with the fixed codes 212 and 1004; all layout and binding are inherited.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/**
 * 212 精选话题：标题和横向滑动的话题
 */
public class InfoFlowTopicRecommendAdapter extends InfoFlowHorizontalAdapter<InfoFlowTopicRecommendEntity> {
    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, viewPool, 212, 1004);
    }
}
