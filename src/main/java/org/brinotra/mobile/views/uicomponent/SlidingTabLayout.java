/*
 * Holds one horizontal strip of text tabs inside a horizontal scroll view; setViewPager fills it
 * from the pager's adapter, wires taps to page changes and keeps the selected tab styled through a
 * page-change listener.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.R;

/**
 * Horizontally scrolling strip that holds the tabs above a ViewPager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the strip to the visible width, so the zero-width, weight-1 tabs
        // share it equally when they fit.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * One tab per page title of the pager's adapter; a tap on a tab shows its page, and the tab of
     * the shown page is marked.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Rebuilt from scratch on each call; the pager must already have its adapter.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // onPageSelected fires only on changes, so the current page is marked here once.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The cast holds because only setViewPager adds children, all of them TextViews.
            TextView tab = (TextView) tabStrip.getChildAt(i);
            // Selected tab: blue and bold; every other tab: grey and normal.
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.blue_color : R.color.color_grey_14));
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
