/*
 * The mixed-picture module: a header and a fixed group of image views filled from the start of the
 * item list.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemEntity;

import lib.core.app.util.JumpUtils;
import lib.image.loader.ImageLoader;

/**
 * 203 图片混排：左边第一项大图，右边上下两项小图（只取前三项）
 */
public class InfoFlowPictureMixAdapter extends InfoFlowRowAdapter<InfoFlowPictureMixEntity> {

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity, 203, R.layout.item_info_flow_picture_mix);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offset) {
        InfoFlowHorizontalAdapter.bindHeader(context, entity, holder.getView(R.id.top));
        // The holder's image view array decides how many items are shown. Items beyond it are
        // ignored.
        for (int i = 0; i < holder.imageViews.length; i++) {
            final InfoFlowItemEntity item = i < entity.getItems().size() ? entity.getItems().get(i) : null;
            // Slots with no item become INVISIBLE, not GONE, so the left/right layout keeps its
            // shape. For example, with two items the third slot stays empty but still takes up its
            // space.
            holder.imageViews[i].setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
            if (item == null) {
                continue;
            }
            // Slot 0, the large left image, is loaded at 480×240, and the smaller slots at
            // 240×240.
            ImageLoader.load(holder.imageViews[i], item.getImage(), i == 0 ? 480 : 240, 240);
            holder.imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jumpWithId(context, item.getDirect(), item.getNeed_login(), item.getId());
                }
            });
        }
    }
}
