/*
 * Subclasses AppCompatTextView with only the constructor that XML inflation uses, so it is
 * declared in layouts.
 */
package org.brinotra.mobile.prepare.Utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the Learn screens.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
