/*
 * Number-only edit text that draws a stroke rectangle around itself, in its current text colour,
 * after the text.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for typing the OTP: digits only, drawn inside a border.
 */
public class OTPEnterView extends AppCompatEditText {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OTPEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set on every draw, so the border follows the text colour's current state.
        borderPaint.setColor(getCurrentTextColor());
        // Insetting by half the stroke width keeps the whole stroke inside the view; adding the
        // scroll offsets cancels the canvas's scroll translation, so the border stays put when the
        // text scrolls.
        float inset = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(getScrollX() + inset, getScrollY() + inset,
                getScrollX() + getWidth() - inset, getScrollY() + getHeight() - inset, borderPaint);
    }
}
