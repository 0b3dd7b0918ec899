/*
 * Reserves a gap of size pixels below every list item except the last and paints the divider
 * rectangle into that gap during the list's draw pass, so both overrides must agree on which
 * positions get a line. The Builder holds the colour and thickness and hands them to the private
 * constructor.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal line of the given colour and thickness between the rows of a vertical list.
 * Made through its Builder.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets no gap.
        int position = parent.getChildAdapterPosition(view);
        // No line under the last row
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            // Adding translationY keeps the line under an item while it moves.
            int top = child.getBottom() + (int) child.getTranslationY();
            // The line spans the list's width inside its horizontal padding.
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = Color.LTGRAY;
        private int size;

        public Builder(Context context) {
            this.context = context;
            // The default rounds the screen density to whole pixels, at least one: density 2.75
            // gives 3 px, 0.75 gives 1 px.
            size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(int colorResId) {
            // The colour resource is resolved once, through the builder's context.
            return color(ContextCompat.getColor(context, colorResId));
        }

        /** Thickness in pixels; one dp when not set. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
