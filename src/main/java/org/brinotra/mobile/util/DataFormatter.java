/*
 * One formatter serves both chart value labels and Y-axis labels. Both overrides ignore their
 * extra arguments and pass the value to format, which picks the style from formatType.
 */
package org.brinotra.mobile.util;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * Formats chart values and axis labels: INT truncates, ROUND_INT rounds, ONE_DECIMAL keeps one
 * decimal place and INT_PERCENT truncates and adds " %".
 */
public class DataFormatter implements ValueFormatter, YAxisValueFormatter {

    public enum FormatType {
        INT, ROUND_INT, ONE_DECIMAL, INT_PERCENT
    }

    private final FormatType formatType;

    public DataFormatter(FormatType formatType) {
        this.formatType = formatType;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return format(value);
    }

    private String format(float value) {
        switch (formatType) {
            case ROUND_INT:
                // Rounds half up: 2.5 gives "3" and -2.5 gives "-2".
                return String.valueOf(Math.round(value));
            case ONE_DECIMAL:
                // Locale.ENGLISH keeps "." as the decimal separator on every device: 3.14 gives
                // "3.1".
                return String.format(Locale.ENGLISH, "%.1f", value);
            case INT_PERCENT:
                // The int cast truncates toward zero: 99.9 gives "99 %".
                return (int) value + " %";
            default:
                // INT truncates as well: -1.7 gives "-1".
                return String.valueOf((int) value);
        }
    }
}
