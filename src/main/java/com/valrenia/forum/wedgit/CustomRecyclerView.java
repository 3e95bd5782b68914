/*
 * RecyclerView that turns nested scrolling off when created, so it does not take part in nested
 * scrolling with an enclosing scrolling list.
 */
package com.valrenia.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在列表行里的 RecyclerView（置顶列表），不单独滚动
 */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
