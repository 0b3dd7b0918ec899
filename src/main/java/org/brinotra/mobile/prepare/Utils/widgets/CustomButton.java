/*
 * Subclasses AppCompatButton with only the constructor that XML inflation uses, so it is declared
 * in layouts.
 */
package org.brinotra.mobile.prepare.Utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the Learn screens.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
