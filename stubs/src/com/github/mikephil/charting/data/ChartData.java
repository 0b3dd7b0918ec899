// Stand-in for the chart library's ChartData: keeps the x labels, the data sets and how values are shown.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class ChartData<T> {
    private final List<String> mXVals;
    private final List<T> mDataSets;
    private boolean mDrawValues = true;
    private float mValueTextSize;
    private int mValueTextColor;
    private Typeface mValueTypeface;
    private ValueFormatter mValueFormatter;

    /**
     * Unlike the library, this computes no min or max and accepts data sets with more entries than
     * x labels.
     */
    public ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
