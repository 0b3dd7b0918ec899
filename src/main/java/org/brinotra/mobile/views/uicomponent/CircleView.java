/*
 * Draws one filled circle whose radius and color come from the CircleView styleable attributes,
 * with setters that store the value and redraw.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.brinotra.mobile.R;

public class CircleView extends View {

  private float circleRadius = 10;
  private int circleFillColor = 0xfffed325;

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.CircleView,
        0, 0
    );

    try {
      // Indices 1 and 0 are positions in R.styleable.CircleView; the field initialisers serve as
      // defaults when an attribute is absent.
      circleRadius = a.getDimension(1, circleRadius);
      circleFillColor = a.getInteger(0, circleFillColor);
    } finally {
      a.recycle();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Centred at (radius, radius), the circle touches the top and left edges; radius 10 spans 0 to
    // 20 px on each axis.
    canvas.drawCircle(
        circleRadius,
        circleRadius,
        circleRadius,
        getFillColor()
    );
  }

  private Paint getFillColor() {
    // A new Paint is allocated on each draw, carrying only the color.
    Paint paint = new Paint();
    paint.setColor(circleFillColor);
    return paint;
  }

  public float getCircleRadius() {
    return circleRadius;
  }

  public void setCircleRadius(float circleRadius) {
    this.circleRadius = circleRadius;
    invalidate();
  }

  public int getCircleFillColor() {
    return circleFillColor;
  }

  public void setCircleFillColor(int circleFillColor) {
    this.circleFillColor = circleFillColor;
    invalidate();
  }
}
