// Stand-in for the floating-label auto-complete widget: an AutoCompleteTextView under its label.
package com.marvinlabs.widget.floatinglabel.autocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.marvinlabs.widget.floatinglabel.FloatingLabelWidgetBase;

public class FloatingLabelAutoCompleteTextView extends FloatingLabelWidgetBase<AutoCompleteTextView> {
    public FloatingLabelAutoCompleteTextView(Context context) {
        super(context);
    }

    public FloatingLabelAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingLabelAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected AutoCompleteTextView createInputWidget(Context context) {
        return new AutoCompleteTextView(context);
    }

    public <T extends ListAdapter & Filterable> void setInputWidgetAdapter(T adapter) {
        getInputWidget().setAdapter(adapter);
    }
}
