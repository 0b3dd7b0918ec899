/*
 * Floating-label edit text whose setters for length limit, input type and filters all act on the
 * library's inner input widget.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;

public class CFloatingLabelEditText extends FloatingLabelEditText {
    public CFloatingLabelEditText(Context context) {
        super(context);
    }

    public CFloatingLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CFloatingLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLength(int maxLength)
    {
        // Replaces the whole filter array, so this and setFilter overwrite each other; the call
        // made last decides the filters.
        getInputWidget().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength) });
    }

    public void setInputType(int inputType)
    {
        getInputWidget().setInputType(inputType);
    }

    public void setFilter(InputFilter[] filters)
    {
        // Passing an array without a LengthFilter removes any limit set by setMaxLength.
        getInputWidget().setFilters(filters);
    }

    @Override
    public void onTextChanged(String text) {
        super.onTextChanged(text);
    }
}
