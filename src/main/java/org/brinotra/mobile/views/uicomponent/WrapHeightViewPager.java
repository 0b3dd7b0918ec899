/*
 * Unless the height spec is EXACTLY, measures every child page with an unbounded height and passes
 * the tallest, plus vertical padding, to ViewPager as an exact height.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, unless given an exact height, is as tall as its tallest page.
 */
public class WrapHeightViewPager extends ViewPager {

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only pages the pager currently holds as children count; with none the height is just
            // the padding.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children get the pager's own width spec.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
