/*
 * Base adapter that owns the row list and supports drag reordering. A drag start marks the row
 * activated, each move reorders the list and notifies RecyclerView, and the drag end clears the
 * mark.
 */
package com.valrenia.forum.base.BaseRecyclerViewAdapterHelper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有数据列表的适配器；onItemDrag* 由 ItemDraggableCallback 在拖动排序时调用
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> data;

    public BaseQuickAdapter(List<T> data) {
        // A null list becomes an empty ArrayList, so getItemCount returns 0 instead of throwing; a
        // given list is used as is.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 拖动中：把被拖的项移到目标项的位置
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Removes, then inserts at the target: moving 1 to 3 in [a,b,c,d] gives [a,c,d,b]. Neither
        // position may be NO_POSITION (-1).
        data.add(to, data.remove(from));
        // Animates the move without rebinding the other rows.
        notifyItemMoved(from, to);
    }

    /**
     * 拖动结束
     */
    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        holder.itemView.setActivated(false);
    }

    /**
     * 拖动开始
     */
    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        holder.itemView.setActivated(true);
    }
}
