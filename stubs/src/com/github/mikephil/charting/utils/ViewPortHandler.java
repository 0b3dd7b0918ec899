// Stand-in for the chart library's ViewPortHandler: the drawing area passed to value formatters; the
// stand-in charts draw nothing, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
