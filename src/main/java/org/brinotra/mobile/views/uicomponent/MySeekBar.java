package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that hands out its current thumb, so a label can be placed where the thumb is drawn.
 */
public class MySeekBar extends AppCompatSeekBar {

    /**
     * Only the inflation constructor exists, so this bar can be created from layout XML only.
     */
    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the thumb drawable as currently set; its bounds give where the thumb is drawn, which
     * a label can follow.
     */
    public Drawable getSeekBarThumb() {
        return getThumb();
    }
}
