/*
 * Subclasses AppCompatEditText with only the constructor that XML inflation uses, so it is
 * declared in layouts.
 */
package org.brinotra.mobile.prepare.Utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text of the Learn screens.
 */
public class CustomEdittext extends AppCompatEditText {

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
