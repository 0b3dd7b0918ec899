package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import org.brinotra.mobile.R;

/**
 * Circle outline with a centred title and subtitle; the stroke takes a sweep gradient once at
 * least two colors with matching positions are set.
 */
public class ShaderCircleView extends View {

    /**
     * Wanted size in pixels, used when the measure spec leaves the size open.
     */
    private static final int DEFAULT_VIEW_SIZE = 96;

    private static final int DEFAULT_TITLE_COLOR = Color.BLACK;
    private static final int DEFAULT_SUBTITLE_COLOR = 0xFFFF0000;
    private static final int DEFAULT_STROKE_COLOR = Color.BLUE;

    private static final String DEFAULT_TITLE = "Title";
    private static final String DEFAULT_SUBTITLE = "Subtitle";

    private static final float DEFAULT_TITLE_SIZE = 30f;
    private static final float DEFAULT_SUBTITLE_SIZE = 25f;
    private static final float DEFAULT_STROKE_WIDTH = 5;

    private static final boolean DEFAULT_SHOW_TITLE = true;
    private static final boolean DEFAULT_SHOW_SUBTITLE = true;

    // Color of the title text
    private int mTitleColor = DEFAULT_TITLE_COLOR;

    // Color of the subtitle text
    private int mSubtitleColor = DEFAULT_SUBTITLE_COLOR;

    // Color of the Circular Stroke
    private int mStrokeColor = DEFAULT_STROKE_COLOR;

    // Top text of the value
    private String mTitleText = DEFAULT_TITLE;

    // Sub text of the value
    private String mSubtitleText = DEFAULT_SUBTITLE;

    // Title text size
    private float mTitleSize = DEFAULT_TITLE_SIZE;

    // Subtitle text size
    private float mSubtitleSize = DEFAULT_SUBTITLE_SIZE;

    // Stroke Width
    private float mStrokeWidth = DEFAULT_STROKE_WIDTH;

    // Flag for showing the title
    private boolean mShowTitle = DEFAULT_SHOW_TITLE;

    // Flag for show the subtitle
    private boolean mShowSubTitle = DEFAULT_SHOW_SUBTITLE;

    private TextPaint mTitleTextPaint;
    private int mViewSize;
    private RectF mInnerRectF;

    private TextPaint mSubTextPaint;

    // Paint class for drawing Circular Stroke
    private Paint mStrokePaint;

    private int[] colors;
    private float[] positions;

    public ShaderCircleView(Context context) {
        super(context);
        init(null, 0);
    }

    public ShaderCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ShaderCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Attributes absent from XML keep the DEFAULT_ values; the paints are built from the resolved
     * fields, so the fields must be read first.
     */
    private void init(AttributeSet attrs, int defStyle) {

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ShaderCircleView, defStyle, 0);

        if (a.hasValue(R.styleable.ShaderCircleView_scv_title))
            mTitleText = a.getString(R.styleable.ShaderCircleView_scv_title);

        if (a.hasValue(R.styleable.ShaderCircleView_scv_subtitle))
            mSubtitleText = a.getString(R.styleable.ShaderCircleView_scv_subtitle);

        mStrokeColor = a.getColor(R.styleable.ShaderCircleView_scv_strokeColor, DEFAULT_STROKE_COLOR);

        mTitleSize = a.getDimension(R.styleable.ShaderCircleView_scv_titleSize, DEFAULT_TITLE_SIZE);
        mTitleColor = a.getColor(R.styleable.ShaderCircleView_scv_titleColor, DEFAULT_TITLE_COLOR);

        mSubtitleSize = a.getDimension(R.styleable.ShaderCircleView_scv_subtitleSize, DEFAULT_SUBTITLE_SIZE);
        mSubtitleColor = a.getColor(R.styleable.ShaderCircleView_scv_subtitleColor, DEFAULT_SUBTITLE_COLOR);

        mStrokeWidth = a.getDimension(R.styleable.ShaderCircleView_scv_strokeWidth, DEFAULT_STROKE_WIDTH);

        mShowTitle = a.getBoolean(R.styleable.ShaderCircleView_scv_showTitle, DEFAULT_SHOW_TITLE);
        mShowSubTitle = a.getBoolean(R.styleable.ShaderCircleView_scv_showSubtitle, DEFAULT_SHOW_SUBTITLE);

        a.recycle();

        // Set up a default TextPaint object
        mTitleTextPaint = new TextPaint();
        mTitleTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTitleTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTitleTextPaint.setTextAlign(Paint.Align.CENTER);
        mTitleTextPaint.setLinearText(true);
        mTitleTextPaint.setColor(mTitleColor);
        mTitleTextPaint.setTextSize(mTitleSize);

        // Set up a default TextPaint object
        mSubTextPaint = new TextPaint();
        mSubTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mSubTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSubTextPaint.setTextAlign(Paint.Align.CENTER);
        mSubTextPaint.setLinearText(true);
        mSubTextPaint.setColor(mSubtitleColor);
        mSubTextPaint.setTextSize(mSubtitleSize);

        // Set up a default Paint object
        mStrokePaint = new Paint();
        mStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(mStrokeColor);
        mStrokePaint.setStrokeWidth(mStrokeWidth);

        mInnerRectF = new RectF();
    }

    /**
     * Paints hold copies of color and size, so a field change shows only after it is pushed back
     * into the paint.
     */
    private void invalidateTextPaints() {
        mTitleTextPaint.setColor(mTitleColor);
        mSubTextPaint.setColor(mSubtitleColor);
        mTitleTextPaint.setTextSize(mTitleSize);
        mSubTextPaint.setTextSize(mSubtitleSize);
        invalidate();
    }

    private void invalidatePaints() {
        mStrokePaint.setColor(mStrokeColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height comes from the width spec and width from the height spec, so each dimension
        // follows the other's constraint.
        int measuredHeight = resolveSize(DEFAULT_VIEW_SIZE, widthMeasureSpec);
        int measuredWidth = resolveSize(DEFAULT_VIEW_SIZE, heightMeasureSpec);
        // mViewSize is the smaller side, so the circle fits inside a non-square view.
        mViewSize = Math.min(measuredHeight, measuredWidth);

        setMeasuredDimension(measuredHeight, measuredWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        mInnerRectF.set(0, 0, mViewSize, mViewSize);
        mInnerRectF.offset((getWidth() - mViewSize) / 2, (getHeight() - mViewSize) / 2);
        // Half the stroke width, rounded, is inset so the stroke is not clipped at the edge; e.g.
        // width 5 gives bleed 3.
        int bleed = (int) (mStrokePaint.getStrokeWidth() / 2.0f + 0.5f);
        mInnerRectF.inset(bleed, bleed);

        float offsetX = mInnerRectF.centerX();
        float offsetY = mInnerRectF.centerY();



        // Fewer than two colors keeps the plain stroke color; a shader once set stays on the paint
        // for later draws.
        if (colors != null && colors.length >= 2) {
            SweepGradient gradient = new SweepGradient(getWidth() / 2, getHeight() / 2,
                    colors, positions);
            // Rotating 270 degrees moves the gradient start from 3 o'clock to 12 o'clock; the
            // gradient is centred on the view, which matches the circle because it is centred too.
            canvas.rotate(270, offsetX, offsetY);
            mStrokePaint.setShader(gradient);
        }
        canvas.drawArc(mInnerRectF, 0, 360, true, mStrokePaint);
        // Ascent is negative, so subtracting half of it moves the baseline down to centre the
        // title vertically on the circle.
        float y = offsetY - mTitleTextPaint.ascent() / 2;
        // With both texts shown, the title rises and the subtitle drops by half the title size;
        // with one shown it sits at centre.
        float n = mShowSubTitle && mShowTitle ? (mTitleSize / 2) : 0;
        // Restoring before the text keeps the title and subtitle upright.
        canvas.restore();
        if (mShowTitle) {
            canvas.drawText(mTitleText, offsetX, y - n, mTitleTextPaint);
        }
        if (mShowSubTitle) {
            canvas.drawText(mSubtitleText, offsetX, y + n, mSubTextPaint);
        }

    }

    /**
     * Sets the visibility of the cirlce title.
     * @param visible Set to true to show the title text, false to hide.
     */
    public void setShowTitle(boolean visible) {
        mShowTitle = visible;
        invalidate();
    }

    /**
     * Sets the visibility of the sub title.
     * @param visible Set to true to show the subtitle text, false to hide.
     */
    public void setShowSubtitle(boolean visible) {
        mShowSubTitle = visible;
        invalidate();
    }

    /**
     * Gets the title of the circle.
     *
     * @return The title of the circle.
     */
    public String getTitleText() {
        return mTitleText;
    }

    /**
     * Sets the title of the circle.
     *
     * @param title The title to display.
     */
    public void setTitleText(String title) {
        mTitleText = title;
        invalidate();
    }

    /**
     * Gets the subtitle of the circle.
     *
     * @return The subtitle of the circle.
     */
    public String getSubtitleText() {
        return mSubtitleText;
    }

    /**
     * Sets the subtitle of the circle.
     *
     * @param subtitle The subtitle to display.
     */
    public void setSubtitleText(String subtitle) {
        mSubtitleText = subtitle;
        invalidate();
    }

    /**
     * Gets the color of circle border.
     *
     * @return The color of the circular border.
     */
    public int getStrokeColor() {
        return mStrokeColor;
    }

    /**
     * Sets the color of circular border.
     *
     * @param strokeColor The color of the circular border.
     */
    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidatePaints();
    }

    /**
     * Gets the fill color, which is the color of the circular border.
     *
     * @return The color of the circular border.
     */
    public int getFillColor() {
        return mStrokeColor;
    }

    /**
     * Gets the stroke width of the circular border.
     *
     * @return The width of the circular border.
     */
    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    /**
     * Sets the stroke width of the circular border.
     * @param width The size of the border in pixels.
     */
    public void setBackgroundColor(float width) {
        mStrokeWidth = width;
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        invalidate();
    }

    public float getTitleSize() {
        return mTitleSize;
    }

    public void setTitleSize(float size) {
        mTitleSize = size;
        invalidateTextPaints();
    }

    public float getSubtitleSize() {
        return mSubtitleSize;
    }

    public void setSubtitleSize(float size) {
        mSubtitleSize = size;
        invalidateTextPaints();
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
        invalidateTextPaints();
    }

    public int getSubtitleColor() {
        return mSubtitleColor;
    }

    public void setSubtitleColor(int color) {
        mSubtitleColor = color;
        invalidateTextPaints();
    }

    /**
     * @param colors intArray Of Color
     * @param positions floatArray Of positions
     */
    public void setColorWithPosition(@ColorInt int[] colors,float[] positions){
        if (colors == null || positions == null || colors.length != positions.length || colors.length<2)
        {
            if (colors != null && colors.length==1)
                setStrokeColor(colors[0]);
        }
        else {
            this.colors = colors;
            this.positions = positions;
            invalidate();
        }
    }

    public @ColorInt int[] getColors(){
        return  colors;
    }

    public float[] getPositions(){
        return positions;
    }

    /**
     * Each paint is null only before init finishes, so these checks matter only for calls made
     * during construction.
     */
    public void setTitleTypeface(Typeface rgbMediumTypefaces) {
        if (mTitleTextPaint!=null)
        {
            mTitleTextPaint.setTypeface(rgbMediumTypefaces);
            invalidate();
        }

    }

    public void setSubTitleTypeface(Typeface rgbStandardTypeface) {
        if (mSubTextPaint!=null)
        {
            mSubTextPaint.setTypeface(rgbStandardTypeface);
            invalidate();
        }

    }
}
