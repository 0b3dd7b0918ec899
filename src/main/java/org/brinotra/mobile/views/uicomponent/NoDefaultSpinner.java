package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner for a choice the user has to make (the state on the order summary).
 */
public class NoDefaultSpinner extends AppCompatSpinner {

    /**
     * Only the inflation constructor exists, so this spinner comes from layout XML only.
     */
    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
