/*
 * The rolling notice module. Each bind rebuilds a ViewFlipper with one text view per notice. It
 * rotates every 3 seconds when there is more than one, and a tap opens the notice on screen.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemEntity;

import lib.core.app.util.JumpUtils;

/**
 * 206 滚动公告：各条公告每 3 秒轮换一条，点击打开正在显示的那条
 */
public class InfoFlowRollNoticeAdapter extends InfoFlowRowAdapter<InfoFlowRollNoticeEntity> {

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity, 206, R.layout.item_info_flow_roll_notice);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offset) {
        final ViewFlipper flipper = holder.getView(R.id.vf_notice);
        // The holder may be reused from another module, so rotation is stopped and the old views
        // removed before rebuilding.
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (entity.getItems() != null) {
            for (InfoFlowItemEntity item : entity.getItems()) {
                // Inflated with the flipper as parent but not attached to it, so it gets the right
                // layout params before addView.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_info_flow_notice_text, flipper, false);
                textView.setText(item.getTitle());
                flipper.addView(textView);
            }
        }
        flipper.setFlipInterval(3000);
        // With zero or one notice there is nothing to rotate, so the flipper stays still.
        if (flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no children there is no shown item to open.
                if (flipper.getChildCount() == 0) {
                    return;
                }
                // Views were added in item order, so the shown child's index is also its index in
                // the item list. For example, showing child 2 opens item 2.
                InfoFlowItemEntity item = entity.getItems().get(flipper.getDisplayedChild());
                JumpUtils.jumpWithId(context, item.getDirect(), item.getNeed_login(), item.getId());
            }
        });
    }
}
