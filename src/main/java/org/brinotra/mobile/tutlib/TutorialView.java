/*
 * Draws the tutorial overlay: a circle in the backdrop colour growing from the shape's centre,
 * then for a Circle shape a pulsing outer ring, a middle ring and a cleared hole at the shape's
 * radius, then the text lines. A java.util.Timer drives it, and each tick calls calculate() to
 * move the radii forward and then postInvalidate. Ticks come every 30 ms until the backdrop
 * reaches its full radius, then every 90 ms for the pulse. Setup runs once in the first
 * onSizeChanged, taps inside the hole go back to TutorialHandler, and endTutorial stops the timer.
 */
package org.brinotra.mobile.tutlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.brinotra.mobile.R;

public class TutorialView extends FrameLayout {

    private Paint paint;

    private List<Text> textList;
    /**
     * Current radius of the growing backdrop; it starts at 0.
     */
    private int radius;
    private int animStrokeRadius;

    private TutorialHandler tutorialHandler;
    private int OUTER_CIRCLE_VARIABLE; // 15dp, for smooth animation, gradually increasing radius
    /**
     * These are timer periods in milliseconds, not frames per second.
     */
    private final int BIG_CIRCLE_FRAME_RATE = 30;
    private final int ANIMATED_CIRCLE_FRAME_RATE = 90;
    /**
     * With a shape radius of 100, a middle size of 10 and an animated size of 36, the middle ring
     * ends at 110 and the pulse runs from 110 to 136.
     */
    private int middleStrokeOuterRadius, animatedStrokeMaxRadius;

    private int bigCircleColor;
    private PorterDuffXfermode porterDuffXfermode;
    private Timer timer;
    private TimerTask timerTask;

    private long currentRate;
    private Circle bigCircle;
    private boolean isRendering;
    private Shape shape;

    /**
     * Milliseconds before the first tick; while it is non-zero onDraw paints nothing.
     */
    private int DRAWING_DELAY = 0;

    TutorialView(Context context, Shape shape, List<Text> textList, TutorialHandler tutorialHandler) {
        super(context);
        this.textList = textList;
        this.shape = shape;
        this.tutorialHandler = tutorialHandler;
        OUTER_CIRCLE_VARIABLE = tutorialHandler.dpToPx(15);
    }

    void setBigCircle(Circle circle) {
        this.bigCircle = circle;
    }

    void setDrawingStartTime(int drawingDelay) {
        DRAWING_DELAY = drawingDelay;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // The paint null check makes this setup run once, so later size changes keep the first
        // radii.
        if (paint == null) {
            paint = new Paint();
            if (shape instanceof Circle) {
                Circle circle = (Circle) shape;

                int centerX = circle.getCenterX();
                int centerY = circle.getCenterY();
                middleStrokeOuterRadius = circle.getRadius() + shape.getMiddleStrokeSize();
                animStrokeRadius = middleStrokeOuterRadius;
                animatedStrokeMaxRadius = circle.getRadius() + shape.getAnimatedStrokeSize();

                if (bigCircle == null) {
                    // Default big circle reaches the screen diagonal in radius so it covers the screen
                    // from the shape's centre.
                    bigCircle = new Circle(getContext(), centerX, centerY, (int) Math.ceil(Math.hypot(
                            getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)));
                }
            }
            bigCircleColor = shape.getBigCircleColor();

            // CLEAR punches a transparent hole for the highlighted shape
            porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            // A FrameLayout skips onDraw unless willNotDraw is false. The hardware layer renders
            // into an offscreen buffer, so CLEAR erases only this view's pixels and the content
            // below shows through.
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /*
    Draws the current frame once the start delay is over; on the first draw it starts the
    render timer, which calls calculate() and invalidates the view on every tick.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // The first onDraw with a delay draws nothing but starts the timer and then zeroes the
        // delay, so frames after the first tick are painted.
        if (DRAWING_DELAY == 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            createView(canvas);
        }
        // endTutorial sets isRendering false, but startRenderer's timerTask check stops a second
        // timer from starting.
        if (!isRendering) {
            startRenderer(DRAWING_DELAY, BIG_CIRCLE_FRAME_RATE);
            DRAWING_DELAY = 0;
        }
    }

    /**
     * Runs on the timer thread. The backdrop first grows by 15dp per tick and may overshoot the
     * target by less than one step. After that the pulse ring grows 1dp per tick to its maximum,
     * then snaps back to the middle ring; the first tick of this phase switches the period from 30
     * to 90 ms once.
     */
    private void calculate() {
        if (radius < bigCircle.getRadius()) {
            radius += OUTER_CIRCLE_VARIABLE;
        } else {
            if (animStrokeRadius < animatedStrokeMaxRadius) {
                animStrokeRadius += tutorialHandler.dpToPx(1);
            } else {
                animStrokeRadius = middleStrokeOuterRadius;
            }
            if (currentRate == BIG_CIRCLE_FRAME_RATE) {
                currentRate = ANIMATED_CIRCLE_FRAME_RATE;
                reschedule(currentRate);
            }
        }
    }

    private void startRenderer(long startDelay, long frameRate) {
        if (timerTask == null) {
            isRendering = true;
            currentRate = frameRate;
            timerTask = new RenderTimerTask();
            timer = new Timer();
            timer.scheduleAtFixedRate(timerTask, startDelay, currentRate);
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so a new one is made; purge drops the
     * cancelled one from the timer's queue.
     */
    private void reschedule(long frameRate) {
        timerTask.cancel();
        timer.purge();
        timerTask = new RenderTimerTask();
        timer.scheduleAtFixedRate(timerTask, 0, frameRate);
    }

    /**
     * Order matters: backdrop, then rings, then the CLEAR hole, which also erases the backdrop
     * inside the radius, then text on top so it is not erased.
     */
    private void createView(Canvas canvas) {
        drawOuterBigBorder(canvas);
        if (shape instanceof Circle)
            drawCircle((Circle) shape, canvas, paint);

        drawText(canvas, paint);
    }

    private void drawCircle(Circle circle, Canvas canvas, Paint paint) {

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The pulse ring is drawn only when it differs from the middle ring, and it is drawn first
        // so the middle ring covers its inner part.
        if (animStrokeRadius != middleStrokeOuterRadius) {
            paint.setColor(circle.getAnimatedStrokeColor());
            paint.setAlpha(circle.getAnimatedStrokeAlpha());
            canvas.drawCircle(circle.getCenterX(), circle.getCenterY(), animStrokeRadius, paint);
        }

        paint.setColor(circle.getMiddleStrokeColor());
        paint.setAlpha(circle.getMiddleStrokeAlpha());
        canvas.drawCircle(circle.getCenterX(), circle.getCenterY(), middleStrokeOuterRadius, paint);

        // The CLEAR mode stays on the shared paint until the next reset, which drawText and
        // drawOuterBigBorder each do.
        paint.setXfermode(porterDuffXfermode);
        canvas.drawCircle(circle.getCenterX(), circle.getCenterY(), circle.getRadius(), paint);
    }

    private void drawOuterBigBorder(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bigCircleColor);
        canvas.drawCircle(bigCircle.getCenterX(), bigCircle.getCenterY(), radius, paint);
    }

    private void drawText(Canvas canvas, Paint paint) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);


        for(Text text : textList) {
            paint.setTextSize(text.getSize());
            canvas.drawText(text.getText(), text.getLocationX(), text.getLocationY(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN strictly inside the radius counts, and only when a clickable view is
        // set. With centre (500,500) and radius 100, a touch at (560,580) is exactly 100 away and
        // is not a hit, so it falls through to the click listener that dismisses without
        // click-through.
        if (shape instanceof Circle && shape.getClickableView() != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            double a = Math.pow(event.getX() - ((Circle) shape).getCenterX(), 2);
            double b = Math.pow(event.getY() - ((Circle) shape).getCenterY(), 2);
            float distance = (float) Math.sqrt(a + b);
            if (distance < ((Circle) shape).getRadius()) {
                tutorialHandler.animate(true);
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * The null checks allow this to be called before the timer ever started.
     */
    public void endTutorial() {
        isRendering = false;
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Runs on the Timer's background thread, so it uses postInvalidate rather than invalidate.
     */
    class RenderTimerTask extends TimerTask {

        @Override
        public void run() {
            calculate();
            postInvalidate();
        }
    }
}
