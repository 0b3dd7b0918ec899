package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's floating action button (the filter buttons of the list screens).
 */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {

    /**
     * Only the XML constructor exists, so this button is made from layouts.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
