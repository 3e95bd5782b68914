/*
 * The banner module (view type 114). It keeps the one-image post binding and click handling from
 * InfoFlowOneImageAdapter, but inflates its own layout with a full-width image.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.app.core.util.ResourceUtil;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;
import com.valrenia.forum.base.module.QfModuleAdapter;
import com.valrenia.forum.entity.infoflowmodule.InfoFlowListEntity;

import java.util.List;

/**
 * 114 banner 帖：单图帖的绑定和点击（已读、广告上报），图片为通栏大图
 */
public class InfoFlowBannerAdapter extends InfoFlowOneImageAdapter {

    /**
     * delegateAdapter, adapters and extra are accepted but not stored or used.
     */
    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, Object extra) {
        super(context, entity, delegateAdapter, adapters);
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder carries the image size so that binding can ask the loader for this exact
        // size.
        BaseView holder = new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_banner, parent, false));
        holder.imageWidth = ResourceUtil.getScreenWidth(context);
        // Integer math at a 5:2 ratio: a 1080-pixel-wide screen gives a height of 432, and 1081
        // also gives 432.
        holder.imageHeight = holder.imageWidth * 2 / 5;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses 114, so banner rows only reuse holders from this layout.
        return 114;
    }
}
