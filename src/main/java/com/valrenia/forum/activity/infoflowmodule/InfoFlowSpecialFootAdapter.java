/*
 * Supplies the single footer row of a special-topic section in a VirtualLayout-based list. It
 * inflates one fixed layout, sets a constant label and, on tap, navigates using the entity's
 * direct target and login flag. The entity given at construction is the only data source and is
 * also returned as the module's entity.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowSpecialEntity;

import lib.core.app.util.JumpUtils;

public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {

    public InfoFlowSpecialEntity entity;

    public Context context;

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // BaseView is returned where the adapter's BaseViewHolder type is expected, so bind
        // receives it through the base type.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_foot, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Constant type 1008 differs from the header adapter's 1007, so the list treats the footer
        // and header as different view kinds.
        return 1008;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        // The listener is set again on each bind and reads the entity field when tapped, not when
        // bound.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            JumpUtils.jump(context, entity.getDirect(), entity.getNeed_login());
            }
        });
        TextView tvSubject = holder.getView(R.id.tv_subject);
        tvSubject.setText("查看专题全部内容");
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return this.entity;
    }

}
