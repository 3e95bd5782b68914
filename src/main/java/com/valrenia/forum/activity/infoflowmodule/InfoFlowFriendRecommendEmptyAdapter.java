/*
 * A fixed row from item_info_flow_friend_empty, with no entity and view type 1122.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import com.valrenia.forum.R;

/**
 * 关注推荐前的空状态提示行（还没有关注的人）
 */
public class InfoFlowFriendRecommendEmptyAdapter extends InfoFlowRowAdapter<Object> {

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        // The entity is null and the class adds no binding, so the row shows only what the layout
        // itself holds.
        super(context, null, 1122, R.layout.item_info_flow_friend_empty);
    }
}
