// Stand-in for the floating-label widgets' common base: a vertical layout of a label over an input view.
// The label text comes from android:hint; while anchored it shows as the input's hint, once floated it
// stands above the input.
package com.marvinlabs.widget.floatinglabel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The label text comes from android:hint, and floatLabel and anchorLabel switch the label's
 * visibility and the input's hint at once, with no animation. The library reads its own label
 * attributes and animates the label through a label animator, and this stub does neither.
 */
public abstract class FloatingLabelWidgetBase<InputWidgetT extends TextView> extends LinearLayout {
    private final TextView label;
    private final InputWidgetT inputWidget;
    private CharSequence labelText;
    private boolean floatOnFocusEnabled = true;

    public FloatingLabelWidgetBase(Context context) {
        this(context, null);
    }

    public FloatingLabelWidgetBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingLabelWidgetBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        label = new TextView(context);
        inputWidget = createInputWidget(context);
        addView(label);
        addView(inputWidget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        labelText = a.getText(0);
        a.recycle();
        inputWidget.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!floatOnFocusEnabled) return;
                if (hasFocus) floatLabel();
                else if (inputWidget.length() == 0) anchorLabel();
            }
        });
        inputWidget.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                FloatingLabelWidgetBase.this.onTextChanged(s.toString());
            }
        });
        anchorLabel();
    }

    protected abstract InputWidgetT createInputWidget(Context context);

    /** Floats the label once there is text; empty text sends it back unless the input has focus. */
    public void onTextChanged(String text) {
        if (text.length() > 0) floatLabel();
        else if (!inputWidget.hasFocus()) anchorLabel();
    }

    public InputWidgetT getInputWidget() {
        return inputWidget;
    }

    public Editable getInputWidgetText() {
        return inputWidget.getEditableText();
    }

    public void setInputWidgetText(CharSequence text) {
        inputWidget.setText(text);
    }

    public void setInputWidgetTextColor(int color) {
        inputWidget.setTextColor(color);
    }

    public void setInputWidgetTextSize(float size) {
        inputWidget.setTextSize(size);
    }

    public void setInputWidgetTextSize(int unit, float size) {
        inputWidget.setTextSize(unit, size);
    }

    public void setInputWidgetTypeface(Typeface typeface, int style) {
        inputWidget.setTypeface(typeface, style);
    }

    public void setLabelText(CharSequence text) {
        labelText = text;
        if (label.getVisibility() == VISIBLE) label.setText(text);
        else inputWidget.setHint(text);
    }

    public void setLabelTypeface(Typeface typeface) {
        label.setTypeface(typeface);
    }

    public void setLabelTextSize(int unit, float size) {
        label.setTextSize(unit, size);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setLabelTextColor(ColorStateList colors) {
        label.setTextColor(colors);
    }

    public void floatLabel() {
        label.setText(labelText);
        label.setVisibility(VISIBLE);
        inputWidget.setHint(null);
    }

    public void anchorLabel() {
        label.setVisibility(INVISIBLE);
        inputWidget.setHint(labelText);
    }

    public void setLabelAnchored(boolean anchored) {
        if (anchored) anchorLabel();
        else floatLabel();
    }

    public boolean isFloatOnFocusEnabled() {
        return floatOnFocusEnabled;
    }

    public void setFloatOnFocusEnabled(boolean enabled) {
        floatOnFocusEnabled = enabled;
    }
}
