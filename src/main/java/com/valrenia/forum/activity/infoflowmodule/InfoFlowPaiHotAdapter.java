/*
 * The hot-post module: a header above a horizontal list. The module type is 213 and the inner type
 * is 1011. The passed pool is shared among inner lists.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.entity.infoflowmodule.InfoFlowPaiHotEntity;

/**
 * 213 拍热点：标题和横向滑动的热门动态
 */
public class InfoFlowPaiHotAdapter extends InfoFlowHorizontalAdapter<InfoFlowPaiHotEntity> {
    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, viewPool, 213, 1011);
    }
}
