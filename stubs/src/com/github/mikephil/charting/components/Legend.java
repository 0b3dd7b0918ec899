// Stand-in for the chart library's Legend: keeps its settings and the colours and labels of the chart's
// entries.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition {
        BELOW_CHART_LEFT
    }

    private boolean mEnabled = true;
    private float mTextSize;
    private LegendPosition mPosition;
    private int[] mColors = new int[0];
    private String[] mLabels = new String[0];

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    /** Set by the chart from the data it is given. */
    public void setComputedColors(int[] colors, String[] labels) {
        mColors = colors;
        mLabels = labels;
    }

    public int[] getColors() {
        return mColors;
    }

    public String getLabel(int index) {
        return mLabels[index];
    }
}
