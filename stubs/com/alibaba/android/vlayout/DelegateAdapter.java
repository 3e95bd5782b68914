/*
 * Stand-in for vlayout's DelegateAdapter (the served vlayout builds need the support library's
 * RecyclerView, not androidx's): one RecyclerView adapter made of sub-adapters shown one after
 * another. Positions map to (sub-adapter, local position), view types pass through, and a
 * sub-adapter's change notices reach the whole list at its offset.
 */
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Adapter> adapters = new ArrayList<>();
    public final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /**
     * The sub-adapter that last answered each view type; it creates and receives that type's holders.
     */
    public final SparseArray<Adapter> typeOwners = new SparseArray<>();

    /**
     * Both arguments are ignored and view types pass through unchanged. Vlayout, given
     * hasConsistItemType false, makes each sub-adapter's types distinct; here two sub-adapters
     * sharing a type both go to whichever answered getItemViewType last.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    /**
     * Removes every sub-adapter.
     */
    public void clear() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        observers.clear();
    }

    /**
     * Replaces the sub-adapters with the given ones, in order.
     */
    public void setAdapters(List<Adapter> list) {
        clear();
        for (final Adapter adapter : list) {
            RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(startOf(adapter) + positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(startOf(adapter) + positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            };
            adapter.registerAdapterDataObserver(observer);
            adapters.add(adapter);
            observers.add(observer);
        }
    }

    public int startOf(Adapter adapter) {
        int start = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                return start;
            }
            start += a.getItemCount();
        }
        return start;
    }

    /**
     * The index of the sub-adapter that holds the given list position.
     */
    public int indexAt(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            start += adapters.get(i).getItemCount();
            if (position < start) {
                return i;
            }
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = adapters.get(indexAt(position));
        int type = adapter.getItemViewType(position - startOf(adapter));
        typeOwners.put(type, adapter);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typeOwners.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = adapters.get(indexAt(position));
        int local = position - startOf(adapter);
        adapter.onBindViewHolder(holder, local);
        adapter.onBindViewHolderWithOffset(holder, local, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    /**
     * A sub-adapter: a RecyclerView adapter with its layout helper, bound with its offset in the
     * whole list as well.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        public void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }
}
