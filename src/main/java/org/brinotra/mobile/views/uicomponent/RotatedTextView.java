/*
 * A TextView that draws its text rotated 29 degrees clockwise about the view's center, while
 * measurement and layout still use the unrotated size.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotatedTextView extends TextView {
    public RotatedTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.save();
        // Integer division rounds the pivot down, so a width of 101 pivots at 50.
        canvas.rotate(29f, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();
    }
}
