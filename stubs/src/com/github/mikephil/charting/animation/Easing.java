// Stand-in for the chart library's Easing: the easing options of chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
