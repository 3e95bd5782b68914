/*
 * Shows one list entry laid out with three images and hands the drawing to BaseView.bindData. A
 * clicked flag on the adapter is passed to every bind. A tap sets that flag, rebinds the row and
 * navigates with the entity's target, login flag and id. Taps on advert entries also report an ad
 * click.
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

public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public InfoFlowListEntity entity;

    public Context context;

    /**
     * Starts false and is set only by a tap, so after the first tap every later bind passes true.
     */
    public boolean clicked = false;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_three_image, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public int getItemViewType(int position) {
        return 113;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView baseView, final int position, final int offsetTotal) {

        if (this.entity != null) {
            baseView.bindData(context, clicked, this.entity);
            baseView.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtils.jumpWithId(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                    clicked = true;
                    // Rebinds this row so bindData runs again with clicked now true; position is
                    // the value captured at bind time.
                    notifyItemChanged(position);
                    // Only entries with a non-zero advert id report a click.
                    if (entity.getAdvert_id() != 0) {
                        String scene = "4_2";
                        // The scene is 8_2 when the hosting context's class has the same simple
                        // name as ForumPlateActivity, otherwise 4_2; a null context keeps 4_2.
                        if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            scene = "8_2";
                        }
                        AdStatUtils.reportAdClick(context, 0, scene, String.valueOf(entity.getId()));
                    }
                }
            });
        }
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return this.entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
