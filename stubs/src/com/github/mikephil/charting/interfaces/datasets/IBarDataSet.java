// Stand-in for the chart library's IBarDataSet: a data set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    BarEntry getEntryForXIndex(int xIndex);
}
