/*
 * Shows one text-only feed item. Tapping it opens its target, marks it read and reports a click
 * for advert items. The clicked flag lives on the adapter rather than the holder and goes to
 * BaseView.bindNoImageData on every bind. A tap sets the flag and calls notifyItemChanged, so the
 * row is bound again and drawn as read.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.Forum.ForumPlateActivity;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowListEntity;

import lib.base.app.util.AdStatUtils;
import lib.core.app.util.JumpUtils;

/**
 * 功能：无图信息流模块
 */
public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public InfoFlowListEntity entity;
    public Context context;
    /**
     * Starts false; once a tap sets it, nothing here resets it, so every later bind of this module
     * draws the read state.
     */
    public boolean clicked = false;

    public InfoFlowNoImageAdapter(Context context,InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_no_image, parent, false);
        return new BaseView(itemView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }


    @Override
    public void onBindViewHolder(@NonNull final BaseView holder, final int position, int offsetTotal) {

        holder.bindNoImageData(context,clicked,entity);


        // Replaced on every bind, so the listener captures this bind's position and this module's
        // entity.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpUtils.jumpWithId(context,entity.getDirect(),entity.getNeed_login(),entity.getId());

                clicked = true;
                notifyItemChanged(position);

                // An advert_id of 0 marks a normal item; only a nonzero id reports a click.
                if (entity.getAdvert_id() != 0){
                    String scene = "4_2";
                    // The scene is 8_2 when the host context's class has the same simple name as
                    // ForumPlateActivity, otherwise 4_2.
                    if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())){
                        scene = "8_2";
                    }
                    // The ad type is sent as 0, and the item's own id, not advert_id, is sent as
                    // the id.
                    AdStatUtils.reportAdClick(context,0,scene,String.valueOf(entity.getId()));
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 111 for holders inflated from item_info_flow_no_image.
        return 111;
    }

}
