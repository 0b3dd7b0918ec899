/*
 * Keeps the range and both selected values as ints and maps them linearly to x positions along a
 * track inset by the thumb radius at each end. Setters and touch handling clamp so that
 * absoluteMin <= selectedMin <= selectedMax <= absoluteMax holds after each change, provided the
 * range's min is not above its max, and all of them redraw. onTouchEvent picks a thumb on
 * touch-down, moves it on each move, and reports the final values on release; the generic type
 * only shapes the setters and the release callback.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs that select a whole-number range between a minimum and a maximum.
 * While a thumb is dragged the listener gets onDragRangeValuesChanged; when it is let go it gets
 * onRangeSeekBarValuesChanged.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

        void onDragRangeValuesChanged(int minValue, int maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Until setRangeValues is called the range is 0 to 100, fully selected.
     */
    private int absoluteMin = 0, absoluteMax = 100, selectedMin = 0, selectedMax = 100;
    private Bitmap normalThumb, pressedThumb, disableThumb;
    private int seekBarColor = Color.BLUE;
    private boolean pointerLabelEnable = true;
    // 0: no thumb is dragged, 1: the min thumb, 2: the max thumb
    private int pressedThumbIndex;
    private OnRangeSeekBarChangeListener<T> listener;

    /** Values always move in whole steps, so step is not read. */
    public RangeSeekBar(Context context, T absoluteMinValue, T absoluteMaxValue, T step) {
        super(context);
        setRangeValues(absoluteMinValue, absoluteMaxValue);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeValues(T minValue, T maxValue) {
        absoluteMin = minValue.intValue();
        absoluteMax = maxValue.intValue();
        // Setting the range drops any earlier selection back to the full range.
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        invalidate();
    }

    public void setSelectedMinValue(T value) {
        // Clamped between absoluteMin and the current selectedMax: with the max at 60, setting the
        // min to 80 gives 60. To move the whole range above the current max, set the max first.
        selectedMin = Math.max(absoluteMin, Math.min(value.intValue(), selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(absoluteMax, Math.max(value.intValue(), selectedMin));
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setNormalThumbBitmap(Bitmap bitmap) {
        normalThumb = bitmap;
        // The normal thumb's width sets the thumb radius and so the measured height, hence the new
        // layout; the pressed and disabled bitmaps are only drawn.
        requestLayout();
    }

    public void setPressedThumbBitmap(Bitmap bitmap) {
        pressedThumb = bitmap;
    }

    public void setDisableThumbBitmap(Bitmap bitmap) {
        disableThumb = bitmap;
    }

    public void setSeekBarColor(int color) {
        seekBarColor = color;
        invalidate();
    }

    /** Whether the selected values are written above the thumbs. */
    public void setPointerLabelEnable(boolean enable) {
        pointerLabelEnable = enable;
        requestLayout();
    }

    private float thumbRadius() {
        return normalThumb != null ? normalThumb.getWidth() / 2f : 10 * density;
    }

    private float labelHeight() {
        return pointerLabelEnable ? 16 * density : 0;
    }

    private float valueToX(int value) {
        float r = thumbRadius();
        int range = absoluteMax - absoluteMin;
        // Example: width 220 px, radius 10, range 0 to 100: value 25 maps to 10 + 25 * 200 / 100 =
        // 60. A range of zero width puts both thumbs at the left end of the track.
        return r + (range == 0 ? 0 : (value - absoluteMin) * (getWidth() - 2 * r) / range);
    }

    private int xToValue(float x) {
        float r = thumbRadius();
        // Inverse of valueToX, clamped to the track so touches past either end give absoluteMin or
        // absoluteMax, then rounded to a whole value: x 60 in the example above gives 25.
        float fraction = Math.max(0, Math.min(1, (x - r) / (getWidth() - 2 * r)));
        return Math.round(absoluteMin + fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for one thumb diameter plus the label band above it.
        int height = (int) (2 * thumbRadius() + labelHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + labelHeight() + thumbRadius();
        float r = thumbRadius();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(seekBarColor);
        // Thumbs are drawn after the lines so they cover them, and the max thumb last, so it is on
        // top when both meet.
        canvas.drawLine(valueToX(selectedMin), cy, valueToX(selectedMax), cy, paint);
        drawThumb(canvas, selectedMin, cy, pressedThumbIndex == 1);
        drawThumb(canvas, selectedMax, cy, pressedThumbIndex == 2);
    }

    private void drawThumb(Canvas canvas, int value, float cy, boolean pressed) {
        float x = valueToX(value);
        // Disabled wins over pressed; a missing bitmap for either falls back to the normal one,
        // and without that a circle in the bar colour is drawn.
        Bitmap bitmap = !isEnabled() ? disableThumb : pressed ? pressedThumb : normalThumb;
        if (bitmap == null) bitmap = normalThumb;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, cy - bitmap.getHeight() / 2f, null);
        } else {
            paint.setColor(seekBarColor);
            canvas.drawCircle(x, cy, thumbRadius(), paint);
        }
        if (pointerLabelEnable) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // The label's baseline sits 4 dp above the thumb's top, centred on the thumb.
            canvas.drawText(String.valueOf(value), x, cy - thumbRadius() - 4 * density, paint);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar's touches go to other views.
        if (!isEnabled()) return false;
        int value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer the touch is taken; on a tie, the one that can move that way.
                float toMin = Math.abs(event.getX() - valueToX(selectedMin));
                float toMax = Math.abs(event.getX() - valueToX(selectedMax));
                // Example: both thumbs at 50, so equally far; a touch whose value is 40 takes the
                // min thumb, one at 60 takes the max.
                pressedThumbIndex = toMin < toMax || (toMin == toMax && value < selectedMin) ? 1 : 2;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the pressed thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (pressedThumbIndex == 1) {
                    selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
                } else if (pressedThumbIndex == 2) {
                    selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
                }
                invalidate();
                // Through the fall-through, drag updates also go out on touch-down.
                if (listener != null) listener.onDragRangeValuesChanged(selectedMin, selectedMax);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no thumb held sends nothing.
                if (pressedThumbIndex == 0) return true;
                pressedThumbIndex = 0;
                invalidate();
                if (listener != null) {
                    // Values are sent as Integer objects whatever T is.
                    listener.onRangeSeekBarValuesChanged(this, (T) Integer.valueOf(selectedMin), (T) Integer.valueOf(selectedMax));
                }
                return true;
        }
        return true;
    }
}
