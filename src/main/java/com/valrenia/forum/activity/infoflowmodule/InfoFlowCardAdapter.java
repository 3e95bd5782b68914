/*
 * The card module: a header above a horizontal inner list. The module type is 204 and the inner
 * type is 1002. The passed pool is shared among inner lists.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.entity.infoflowmodule.InfoFlowCardEntity;

/**
 * 204 卡片：标题和横向滑动的卡片
 */
public class InfoFlowCardAdapter extends InfoFlowHorizontalAdapter<InfoFlowCardEntity> {
    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, viewPool, 204, 1002);
    }
}
