/*
 * Floating-label item picker whose setText floats the label and writes the text 300 ms later on
 * the input widget, and whose getText reads that widget back.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import org.brinotra.mobile.util.Utils;

public class CFloatingLabelItemPicker extends FloatingLabelItemPicker {

    public CFloatingLabelItemPicker(Context context) {
        super(context);
    }

    public CFloatingLabelItemPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CFloatingLabelItemPicker(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }


    public void setText(final String text)
    {
        final TextView textView = getInputWidget();
        // The text is applied by a posted task, so a getText call right after setText still
        // returns the previous text; several quick calls apply in the order they were posted.
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                floatLabel();
                Utils.printLog("setText ", " floatLabel");
                textView.setText(text);
            }
        }, 300);
    }

    public String getText() {
        return getInputWidget().getText().toString();
    }
}
