/*
 * Image view that draws the text "Preview not available." over its content while the public
 * isHandshakeException flag is set. onMeasure stores the sizes from the incoming specs and onDraw
 * places the text at half of each.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class CustomImageView extends ImageView {
  public boolean isHandshakeException;
  private Paint paint = new Paint();
  private int width;
  private int height;

  public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setColor(Color.BLACK);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    paint.setTextAlign(Paint.Align.CENTER);
    // Only this constructor sets a text size; the two-argument constructor keeps Paint's default
    // size.
    paint.setTextSize(TypedValue
        .complexToDimensionPixelSize(15, context.getResources().getDisplayMetrics()));
  }

  public CustomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.BLACK);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    paint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Sizes come straight from the spec values, so for an UNSPECIFIED spec the stored value can
    // differ from the size super.onMeasure finally records.
    width = MeasureSpec.getSize(widthMeasureSpec);
    height = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(width, height);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (isHandshakeException) {
      // Centre alignment makes x the text's horizontal middle, while y is the baseline, so the
      // text sits just above the vertical centre; changing the flag shows only after the view is
      // invalidated.
      canvas.drawText("Preview not available.", width / 2, height / 2, paint);
    }
  }
}
