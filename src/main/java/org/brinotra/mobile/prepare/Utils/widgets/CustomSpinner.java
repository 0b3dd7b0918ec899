package org.brinotra.mobile.prepare.Utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner of the Learn screens (the exam picker on the dashboard).
 */
public class CustomSpinner extends AppCompatSpinner {

    /**
     * Only the XML constructor exists, so declare it in a layout file.
     */
    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
