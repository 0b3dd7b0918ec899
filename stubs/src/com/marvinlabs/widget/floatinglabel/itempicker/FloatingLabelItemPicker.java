// Stand-in for the floating-label item picker: a text under its label that, when tapped, asks its
// listener to show the picking dialog.
package com.marvinlabs.widget.floatinglabel.itempicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.marvinlabs.widget.floatinglabel.FloatingLabelWidgetBase;

/**
 * Unlike the library's generic item picker, this stub keeps no available or selected items and
 * never prints them. Its text changes only through setInputWidgetText.
 */
public class FloatingLabelItemPicker extends FloatingLabelWidgetBase<TextView> {
    public interface OnWidgetEventListener {
        void onShowItemPickerDialog(FloatingLabelItemPicker source);
    }

    private OnWidgetEventListener widgetListener;

    public FloatingLabelItemPicker(Context context) {
        super(context);
    }

    public FloatingLabelItemPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingLabelItemPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected TextView createInputWidget(Context context) {
        TextView textView = new TextView(context);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetListener != null) widgetListener.onShowItemPickerDialog(FloatingLabelItemPicker.this);
            }
        });
        return textView;
    }

    public void setWidgetListener(OnWidgetEventListener listener) {
        widgetListener = listener;
    }
}
