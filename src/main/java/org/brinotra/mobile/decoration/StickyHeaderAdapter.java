package org.brinotra.mobile.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter side of StickyHeaderDecoration: consecutive items with the same header id share one
 * header; the id -1 means the item has none.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Called once per header id until clearHeaderCache, with the position of one item of that
     * group.
     */
    void onBindHeaderViewHolder(T viewholder, int position);
}
