// Stand-in for the chart library's LineChart: a chart view that layouts name; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public class LineChart extends Chart<ChartData<?>> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
