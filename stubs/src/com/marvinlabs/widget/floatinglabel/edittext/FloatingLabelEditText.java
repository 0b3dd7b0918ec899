// Stand-in for the floating-label EditText widget: an EditText under its label.
package com.marvinlabs.widget.floatinglabel.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.marvinlabs.widget.floatinglabel.FloatingLabelWidgetBase;

public class FloatingLabelEditText extends FloatingLabelWidgetBase<EditText> {
    public FloatingLabelEditText(Context context) {
        super(context);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected EditText createInputWidget(Context context) {
        return new EditText(context);
    }
}
