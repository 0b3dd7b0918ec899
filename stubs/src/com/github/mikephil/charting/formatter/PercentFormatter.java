// Stand-in for the chart library's PercentFormatter: labels a value as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class PercentFormatter implements ValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // No thousands grouping, unlike the library.
        return String.format(Locale.ENGLISH, "%.1f %%", value);
    }
}
