// Stand-in for the parallax library's Utils: the theme's action bar height in pixels.
package com.careers.parallaxeffectlib;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {
    public static int getActionBarHeight(Context context, Resources.Theme theme) {
        TypedValue tv = new TypedValue();
        if (!theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) return 0;
        return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
    }
}
