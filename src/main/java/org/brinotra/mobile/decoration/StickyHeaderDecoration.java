/*
 * Draws section headers for a RecyclerView from a StickyHeaderAdapter. getItemOffsets opens a gap
 * of the header's height above the first item of each group. onDrawOver paints each header into
 * that gap, or pins it to the top once its first item has scrolled off, pushing it up as the next
 * group's header approaches. Both go through getHeader, which creates, binds, measures and lays
 * out one view holder per header id and keeps it in headerCache.
 */
package org.brinotra.mobile.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws each header of a StickyHeaderAdapter above the first item of its group and keeps the
 * header of the group at the top pinned there until the next group's header pushes it away.
 * Headers are built and bound once per header id and cached until clearHeaderCache.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private static final long NO_HEADER_ID = -1L;

    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();
    private final StickyHeaderAdapter adapter;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drops the cached headers, so that they are built and bound again with fresh data. */
    public void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        }
    }

    private boolean startsGroup(int position) {
        long id = adapter.getHeaderId(position);
        // A position starts a group when it has a header and is either the first item or has an id
        // different from the item before. Example: ids A, A, B, -1 give group starts at 0 and 2
        // only.
        return id != NO_HEADER_ID && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            // Bound with the first position that asks for this id; later items of the same group
            // reuse that binding until clearHeaderCache.
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int width = parent.getLayoutManager().getWidth();
            // Width is the layout manager's width less the parent's horizontal padding, honouring
            // the header's own layout width (match_parent if it has none). Height is
            // unconstrained, so a wrap_content header takes its natural height.
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            header.measure(widthSpec, heightSpec);
            // Laying out at the origin gives the view the height that getItemOffsets and
            // onDrawOver read.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        long previous = NO_HEADER_ID;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            long id = adapter.getHeaderId(position);
            // Only the first visible child of each header id draws that header; children sharing
            // the previous id, or having no header, are skipped.
            if (id == NO_HEADER_ID || id == previous) continue;
            previous = id;
            View header = getHeader(parent, position);
            // Clamping at 0 pins the header of a group whose first item has scrolled above the
            // top.
            int top = Math.max(0, child.getTop() - header.getHeight());
            // The pinned header moves up as the next group's header reaches it.
            for (int j = i + 1; j < parent.getChildCount(); j++) {
                View next = parent.getChildAt(j);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && startsGroup(nextPosition)
                        && adapter.getHeaderId(nextPosition) != id) {
                    int nextTop = next.getTop() - getHeader(parent, nextPosition).getHeight();
                    // Example: header height 40 and the next group's first item at top 60 give
                    // nextTop 20, so top becomes at most -20 and the pinned header slides 20 px
                    // up.
                    top = Math.min(top, nextTop - header.getHeight());
                    break;
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
