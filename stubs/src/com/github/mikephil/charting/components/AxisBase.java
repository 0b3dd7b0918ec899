// Stand-in for the chart library's AxisBase: keeps the settings common to both axes.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class AxisBase {
    /**
     * Only stored here: no code reads these settings, while the library draws the axis from them.
     */
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private float mTextSize;
    private float mAxisLineWidth;
    private Typeface mTypeface;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }
}
