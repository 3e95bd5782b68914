/*
 * A gray spacer row whose height comes from the module's line value, turned from dp into pixels
 * when it is bound.
 */
package com.valrenia.forum.activity.infoflowmodule;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.viewholder.BaseView;

/**
 * 模块间的灰色分割线，line 为 1-4，高度依次为 1、5、10、15dp
 */
public class InfoFlowDividerAdapter extends InfoFlowRowAdapter<Integer> {
    public static final int[] HEIGHTS_DP = {1, 5, 10, 15};

    public InfoFlowDividerAdapter(Context context, int line) {
        super(context, line, 1010, R.layout.item_info_flow_divider);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, int offset) {
        // 各分割线共用一个 viewType，高度每次绑定都重设
        int dp = HEIGHTS_DP[Math.max(1, Math.min(entity, 4)) - 1];
        // For example, 10dp at a display density of 3.0 gives 30 pixels. The result is cast to an
        // int, so any fraction is dropped.
        holder.itemView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        // Needed because changing the LayoutParams object directly does not trigger a new layout
        // pass by itself.
        holder.itemView.requestLayout();
    }
}
