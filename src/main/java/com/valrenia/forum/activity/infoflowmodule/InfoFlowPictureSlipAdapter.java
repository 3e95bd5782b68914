/*
 * The picture slideshow module: a header above a horizontal list of images. The module type is 202
 * and the inner type is 1001. The passed pool is shared among inner lists.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/**
 * 202 图片幻灯：标题和横向滑动的图片
 */
public class InfoFlowPictureSlipAdapter extends InfoFlowHorizontalAdapter<InfoFlowPictureSlipEntity> {
    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool viewPool) {
        super(context, entity, viewPool, 202, 1001);
    }
}
