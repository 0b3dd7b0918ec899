/*
 * Measures children row by row, starting a new row whenever the next child, margins included,
 * would overflow the available width, and records the row count and the height of the first three
 * rows for the getters. onLayout repeats the same wrapping walk with the final width to place each
 * child, so both passes must keep the same break rule. Visible and invisible children take space;
 * GONE ones are skipped in both passes. Children must carry this class's LayoutParams, which the
 * overridden LayoutParams methods ensure, because both passes cast to it to read margins.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them onto a new row when the width runs out.
 * Each child's margins are kept around it.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Both are written only by onMeasure, so the getters return stale values before the first
     * measure, or after the children change, until the next measure.
     */
    private int flowLines;
    private int rowHeight;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0, lines = 0;
        rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens a row; a later one wraps only when its row
            // already holds something, so a child wider than maxWidth still gets a row of its own.
            // Example: maxWidth 300 and children 120, 120 and 120 wide give rows of 240 and 120.
            if (lines == 0 || (x > 0 && x + w > maxWidth)) {
                y += lineHeight;
                // Rows counted so far before this one: the first three make up getRowHeight().
                if (lines == 3) rowHeight = y;
                x = 0;
                lineHeight = 0;
                lines++;
            }
            x += w;
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, h);
        }
        y += lineHeight;
        // Example: rows 40, 50, 30 and 60 high give rowHeight 120 when the fourth row opens; with
        // three rows or fewer it is the whole content height, 0 with no visible child. Top padding
        // is then added.
        if (lines <= 3) rowHeight = y;
        flowLines = lines;
        rowHeight += getPaddingTop();
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Breaks here use the laid-out width r - l rather than the measure spec.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child sits inside its margins at its measured size.
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /** Number of rows the children took at the last measure. */
    public int getFlowLines() {
        return flowLines;
    }

    /** Height, from the top, of the first three rows (all rows when there are fewer). */
    public int getRowHeight() {
        return rowHeight;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params without margins are rejected, so addView converts them through
        // generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are copied when the source has them; otherwise they start at zero.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
