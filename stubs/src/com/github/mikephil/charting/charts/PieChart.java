// Stand-in for the chart library's PieChart: keeps the data and settings it is given and fills its legend
// with each slice's colour and x label; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Only stored here: nothing reads the hole, centre text, slice text, percent or rotation settings,
 * whereas the library draws the pie from them.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor;
    private float mHoleRadius;
    private boolean mDrawCenterText = true;
    private boolean mDrawSliceText = true;
    private String mCenterText;
    private float mCenterTextSize;
    private Typeface mCenterTextTypeface;
    private float mRotationAngle;
    private int mHighlightedX = -1;
    private int mHighlightedDataSet = -1;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the legend straight from each slice's colour and the x label at the same position. The
     * data must be non-null and have at least as many x labels as entries, or this throws.
     */
    @Override
    public void setData(PieData data) {
        super.setData(data);
        PieDataSet set = data.getDataSet();
        int[] colors = new int[set.getEntryCount()];
        String[] labels = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = set.getColor(i);
            labels[i] = data.getXVals().get(i);
        }
        getLegend().setComputedColors(colors, labels);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public boolean isDrawSliceTextEnabled() {
        return mDrawSliceText;
    }

    public void setCenterText(String text) {
        mCenterText = text;
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** Ends at toAngle; there is no drawing to animate. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingOption easing) {
        mRotationAngle = toAngle;
    }

    /** Marks the slice at the x index of the given data set; -1 marks none. */
    public void highlightValue(int xIndex, int dataSetIndex) {
        mHighlightedX = xIndex;
        mHighlightedDataSet = dataSetIndex;
    }
}
