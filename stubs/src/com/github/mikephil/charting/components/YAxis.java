// Stand-in for the chart library's YAxis: keeps its range, label and formatter settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /**
     * Only stored: nothing here derives the axis range or labels from the limits, label count or
     * formatter.
     */
    private Float mAxisMinValue;
    private Float mAxisMaxValue;
    private boolean mShowOnlyMinMax;
    private int mLabelCount;
    private boolean mForceLabels;
    private YAxisValueFormatter mValueFormatter;

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
