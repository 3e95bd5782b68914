/*
 * Stand-in for vlayout's single-row (linear) layout helper (the served vlayout builds need the
 * support library's RecyclerView, not androidx's).
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
