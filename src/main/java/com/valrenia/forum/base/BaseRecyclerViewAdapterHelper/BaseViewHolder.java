/*
 * Holder that keeps its root view as convertView and finds child views by id on each getView call,
 * with no caching.
 */
package com.valrenia.forum.base.BaseRecyclerViewAdapterHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View convertView;

    public BaseViewHolder(View view) {
        super(view);
        convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int id) {
        // The generic return type lets callers assign without a cast; the result is null if no
        // child has that id.
        return convertView.findViewById(id);
    }
}
