/*
 * Connects an ItemTouchHelper to a BaseQuickAdapter so rows can be dragged up, down, left or
 * right, passing drag start, each move and drag end to the adapter's onItemDragStart,
 * onItemDragMoving and onItemDragEnd. Long-press drag and swipe are both off, so a drag only
 * begins when code calls startDrag on the helper.
 */
package com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valrenia.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

public class ItemDraggableCallback extends ItemTouchHelper.Callback {
    /**
     * Must be set before the helper reports any event, because every callback here calls it
     * without a null check.
     */
    public BaseQuickAdapter adapter;

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemDragEnd(viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // A row may only trade places with a row of the same view type; returning false keeps
        // onMoved from running for any other target.
        return viewHolder.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        adapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The dragged row only needs to cover 10% of a target before a move to it is considered.
        return 0.1f;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return .9f;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle marks the start; the return to idle after release is handled
        // by clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
