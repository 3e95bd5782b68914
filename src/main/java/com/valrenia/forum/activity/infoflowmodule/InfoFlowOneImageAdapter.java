/*
 * Shows one single-image feed item, binding it through BaseView.bindOneImageData with a clicked
 * flag kept on the adapter. A tap opens the item's target and marks it read, and advert items also
 * report the click. Unlike the no-image module, the tap updates the holder directly through
 * setReadState instead of asking for a rebind.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.Forum.ForumPlateActivity;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowListEntity;

import lib.base.app.util.AdStatUtils;
import lib.core.app.util.JumpUtils;

import java.util.List;

/**
 * 功能：单图信息流模块
 */
public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    public InfoFlowListEntity entity;
    public Context context;
    /**
     * False until the first tap; it stays true afterwards, so later binds pass the read state to
     * the holder.
     */
    public boolean clicked = false;

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_one_image, parent, false);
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
        // Passing clicked lets a holder bound later, or reused from another item, draw the correct
        // read state.
        holder.bindOneImageData(context, clicked, entity);

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpUtils.jumpWithId(context,entity.getDirect(),entity.getNeed_login(),entity.getId());

                clicked = true;
                // Updating the holder in place changes the read look without a rebind. The flag
                // set above keeps that look on later binds.
                holder.setReadState(context,clicked);


                // Only a nonzero advert_id reports a click.
                if (entity.getAdvert_id() != 0){
                    String scene = "4_2";
                    // The scene becomes 8_2 when the host context's simple class name equals
                    // ForumPlateActivity's; otherwise it stays 4_2.
                    if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())){
                        scene = "8_2";
                    }
                    // The ad type is reported as 0, with the item id as the reported id.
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
        // Fixed view type 112 for holders inflated from item_info_flow_one_image.
        return 112;
    }

}
