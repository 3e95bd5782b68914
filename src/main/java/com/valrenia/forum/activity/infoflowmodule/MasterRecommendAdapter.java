/*
 * Item adapter for the expert module's horizontal list, fixed to code 1003; setMasterData only
 * forwards to setData.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import com.valrenia.forum.entity.infoflowmodule.base.InfoFlowItemEntity;

import java.util.List;

/**
 * 达人模块的横向列表
 */
public class MasterRecommendAdapter extends InfoFlowItemAdapter {
    public MasterRecommendAdapter(Context context) {
        super(context, 1003);
    }

    public void setMasterData(List<InfoFlowItemEntity> items) {
        setData(items);
    }
}
