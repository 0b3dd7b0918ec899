/*
 * Centres an image span on the text's vertical middle, widening the line's font metrics when the
 * drawable is taller than the text.
 */
package org.brinotra.mobile.views.uicomponent;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred on the line's text instead of sitting on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int width = drawable.getBounds().right;
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int height = drawable.getBounds().height();
            // The text's middle as an offset from the baseline. Example: ascent -30 and descent 8
            // give -11; a 40 px drawable then needs ascent -31 and descent 9, which replace the
            // text's values.
            int centre = (textFm.ascent + textFm.descent) / 2;
            fm.ascent = Math.min(textFm.ascent, centre - height / 2);
            fm.descent = Math.max(textFm.descent, centre + height - height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Moves the drawable's own centre onto the text's middle at baseline y; save and restore
        // undo the translation afterwards.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().centerY();
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
