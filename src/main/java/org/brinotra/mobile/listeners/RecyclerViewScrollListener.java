/*
 * Forwards RecyclerView scroll events to an OnScrollChangeListener. On each scroll it adds the
 * first visible position, last completely visible position and item count read from the layout
 * manager. Scroll state changes pass through unchanged. With a null listener, both events are
 * ignored.
 */
package org.brinotra.mobile.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private OnScrollChangeListener mListener;

    public RecyclerViewScrollListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mListener != null) {
            // The cast assumes a LinearLayoutManager or a subclass, such as GridLayoutManager. Any
            // other layout manager throws ClassCastException here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // The first position counts partly visible rows, but the last counts only fully
            // visible ones. For example, if rows 3 to 9 show and row 9 is cut off, this gives 3
            // and 8. It can be RecyclerView.NO_POSITION (-1) when no row is fully visible.
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            mListener.onScrolled(recyclerView, dx, dy,
                    firstVisibleItem, lastVisibleItem, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (mListener != null)
            mListener.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Callback for implementers. onScrolled gets the raw dx and dy plus the three positions worked
     * out above.
     */
    public interface OnScrollChangeListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy,
                        int firstVisibleItem, int lastVisibleItem, int totalCount);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
