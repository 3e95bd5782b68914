/*
 * The follow-recommendation module: a header above a horizontal list of users. The module type is
 * 122 and the inner type is 1012. It passes no pool, so each inner list keeps its own.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;

import com.valrenia.forum.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/**
 * 122 关注推荐：标题和横向滑动的推荐用户（头像、昵称）
 */
public class InfoFlowFriendRecommendAdapter extends InfoFlowHorizontalAdapter<InfoFlowFriendRecommendEntity> {
    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity, null, 122, 1012);
    }
}
