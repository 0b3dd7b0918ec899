package org.brinotra.mobile.counselling.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CustomImageSpan extends ImageSpan {
    int textSize;
    /**
     * @param b the drawable to be used to render the text.
     *          This constructor will keep a reference to the drawable passed to it,
     *          so the caller should not modify it after creating this ImageSpan.
     */
    public CustomImageSpan(Drawable b, int textSize) {
        super(b);
        this.textSize = textSize;
    }
    /**
     * Draws the drawable centred vertically within the line, then draws the span's own text over
     * it at textSize.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);
        Drawable b = getDrawable();
        canvas.save();

        // centre the drawable vertically within the line
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        paint.setTextSize(textSize);
        String s = text.subSequence(start, end).toString();

        // The text baseline is set at transY, which is the drawable's top, so the glyphs rise
        // above the image instead of sitting inside it.
        canvas.drawText(s, x, transY + 0, paint);

    }
}
