/*
 * Layout that paints a filled circle behind its children, with radius, fill color, stroke width
 * and stroke color read from the CircularLayout styleable and the constants used as defaults.
 * Every constructor funnels into init, which loads the attributes, builds the fill paint, builds
 * the stroke paint only for a positive width, and sets a transparent background. Setters update
 * the matching field, keep the paints in sync and invalidate. The circle is anchored at (radius,
 * radius), so it sits at the top-left corner.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import org.brinotra.mobile.R;

public class CircularLayout extends RelativeLayout {

  private static final float DEFAULT_RADIUS = 10f;
  private static final int DEFAULT_FILL_COLOR = 0xfffed325;

  private static final int DEFAULT_STROKE_COLOR = 0xfffed325;
  private static final float DEFAULT_STROKE_WIDTH = 0.0f;

  /**
   * The radius value for the circle background.
   */
  private float mRadius = DEFAULT_RADIUS;

  /**
   * The fill color for the circle background.
   */
  private int mFillColor = DEFAULT_FILL_COLOR;

  /**
   * Stroke width for the circle.
   */
  private float mStrokeWidth = DEFAULT_STROKE_WIDTH;

  /**
   * Stroke Color for the circle.
   */
  private int mStrokeColor = DEFAULT_STROKE_COLOR;

  /**
   * Paint for the filled circle drawn within the view.
   */
  private Paint mFillPaint;

  /**
   * Paint for the circle's outline.
   */
  private Paint mStrokePaint;

  public CircularLayout(Context context) {
    super(context);
    init(context, null, 0);
  }

  public CircularLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public CircularLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  /**
   * defStyle is passed as the default style attribute; indices 0 to 3 are positions in
   * R.styleable.CircularLayout.
   */
  private void init(Context context, AttributeSet attrs, int defStyle) {
    // Load attributes
    final TypedArray attributes = getContext()
        .obtainStyledAttributes(attrs, R.styleable.CircularLayout, defStyle, 0);

    mRadius = attributes.getDimension(1, DEFAULT_RADIUS);
    mFillColor = attributes.getColor(0, DEFAULT_FILL_COLOR);
    mStrokeWidth = attributes.getDimension(3, DEFAULT_STROKE_WIDTH);
    mStrokeColor = attributes.getColor(2, DEFAULT_STROKE_COLOR);

    attributes.recycle();

    // Set up the fill paint
    intiFillPaint();
    // With the default width of 0 no stroke paint exists until setStrokeWidth or setStrokeColor
    // creates one.
    if (mStrokeWidth > 0) {
      // Set up the stroke paint
      intiStrokePaint();
    }
    // A ViewGroup skips its own drawing while it has no background, so setting even a transparent
    // one lets onDraw paint the circle.
    setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
  }

  private void intiFillPaint() {
    mFillPaint = new Paint();
    mFillPaint.setStyle(Paint.Style.FILL);
    mFillPaint.setColor(mFillColor);
  }

  private void intiStrokePaint() {
    mStrokePaint = new Paint();
    mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    mStrokePaint.setStyle(Paint.Style.STROKE);
    mStrokePaint.setColor(mStrokeColor);
    mStrokePaint.setStrokeWidth(mStrokeWidth);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (null != mFillPaint) {
      // The circle is drawn before children, since super.onDraw here is the view's own drawing
      // pass; radius 10 covers 0 to 20 px on each axis.
      canvas.drawCircle(
          mRadius,
          mRadius,
          mRadius,
          mFillPaint
      );
    }
  }

  public void setRadius(float radius) {
    mRadius = radius;
    invalidate();
  }

  /**
   * Changes the existing fill paint in place, which init has already created in every constructor.
   */
  public void fillColor(int fillColor) {
    mFillColor = fillColor;
    mFillPaint.setColor(mFillColor);
    invalidate();
  }

  public int getFillColor() {
    return mFillColor;
  }

  public float getRadius() {
    return mRadius;
  }

  public float getStrokeWidth() {
    return mStrokeWidth;
  }

  public void setStrokeWidth(float mStrokeWidth) {
    this.mStrokeWidth = mStrokeWidth;
    // When init skipped the stroke paint, intiStrokePaint builds it from the current width and
    // color fields together.
    if (null == mStrokePaint) {
      intiStrokePaint();
    } else {
      mStrokePaint.setStrokeWidth(mStrokeWidth);
    }
    invalidate();
  }

  public int getStrokeColor() {
    return mStrokeColor;
  }

  public void setStrokeColor(int mStrokeColor) {
    this.mStrokeColor = mStrokeColor;
    // Same lazy creation as setStrokeWidth; the new paint picks up the current width as well.
    if (null == mStrokePaint) {
      intiStrokePaint();
    } else {
      mStrokePaint.setColor(mStrokeColor);
    }
    invalidate();
  }
}
