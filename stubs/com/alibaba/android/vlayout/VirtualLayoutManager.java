/*
 * Stand-in for vlayout's VirtualLayoutManager (the served vlayout builds need the support library's
 * RecyclerView, not androidx's): lays the rows out in one vertical column, through LinearLayoutManager.
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
