/*
 * Stand-in for vlayout's layout helper base (the served vlayout builds need the support library's
 * RecyclerView, not androidx's). VirtualLayoutManager lays every sub-adapter out as plain rows, so a
 * helper only names the layout a sub-adapter asks for.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
