/*
 * Holds the styling for a highlighted tutorial target: the alpha, colour and pixel size of a solid
 * middle ring and of an animated ring, the colour of the backdrop circle, and an optional view to
 * click when the target is tapped. The constructor turns the default ring sizes from dp into
 * pixels using the screen density. Subclasses record their kind through the protected setType.
 */
package org.brinotra.mobile.tutlib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

public abstract class Shape {

    /**
     * Kind codes that subclasses pass to setType; getType returns 0 if setType was never called.
     */
    public static final int CIRCLE = 0;
    public static final int RECTANGLE = 1;
    public static final int TEXT = 2;

    private int type;

    //Shape Border
    private int middleStrokeAlpha = 178; //0-255
    private int middleStrokeColor = Color.WHITE;
    private int middleStrokeSize;

    //animating moving border
    private int animatedStrokeAlpha = 63; //0-255
    private int animatedStrokeColor = Color.WHITE;
    private int animatedStrokeSize;

    private int bigCircleColor;

    /**
     * View whose performClick runs after the overlay is dismissed by a tap inside the highlighted
     * circle.
     */
    private View clickableView;

    /**
     * Converts 5dp and 18dp using the display density and rounds them, so a density of 3.0 gives a
     * middle ring of 15 px and an animated ring of 54 px.
     */
    public Shape(Context context) {
        Resources resources = context.getResources();
        float DENSITY = resources.getDisplayMetrics().density;

        middleStrokeAlpha = 178; //0-255
        middleStrokeColor = Color.WHITE;
        middleStrokeSize = Math.round(5 * DENSITY);

        animatedStrokeAlpha = 63; //0-255
        animatedStrokeColor = Color.WHITE;
        animatedStrokeSize = Math.round(18 * DENSITY);

        bigCircleColor = Color.GREEN;
    }

    public View getClickableView() {
        return clickableView;
    }

    public void setClickableView(View clickableView) {
        this.clickableView = clickableView;
    }

    public int getMiddleStrokeAlpha() {
        return middleStrokeAlpha;
    }

    /**
     * Takes a fraction from 0 to 1 and truncates it to 0-255, so 0.5 becomes 127; any value
     * outside that range is ignored and the old alpha stays.
     */
    public void setMiddleStrokeAlpha(float middleStrokeAlpha) {
        if (middleStrokeAlpha >= 0 && middleStrokeAlpha <= 1)
            this.middleStrokeAlpha = (int) (middleStrokeAlpha * 255);
    }

    public int getAnimatedStrokeAlpha() {
        return animatedStrokeAlpha;
    }

    public void setAnimatedStrokeAlpha(float animatedStrokeAlpha) {
        if (animatedStrokeAlpha >= 0 && animatedStrokeAlpha <= 1)
            this.animatedStrokeAlpha = (int) (animatedStrokeAlpha * 255);
    }

    public int getMiddleStrokeSize() {
        return middleStrokeSize;
    }

    /**
     * Takes pixels as given, with no dp conversion, unlike the constructor defaults.
     */
    public void setMiddleStrokeSize(int middleStrokeSize) {
        this.middleStrokeSize = middleStrokeSize;
    }


    public int getMiddleStrokeColor() {
        return middleStrokeColor;
    }

    public void setMiddleStrokeColor(int strokeColor) {
        this.middleStrokeColor = strokeColor;
    }

    public int getAnimatedStrokeSize() {
        return animatedStrokeSize;
    }

    public void setAnimatedStrokeSize(int animatedStrokeSize) {
        this.animatedStrokeSize = animatedStrokeSize;
    }

    public int getAnimatedStrokeColor() {
        return animatedStrokeColor;
    }

    public void setAnimatedStrokeColor(int animatedStrokeColor) {
        this.animatedStrokeColor = animatedStrokeColor;
    }

    public int getBigCircleColor() {
        return bigCircleColor;
    }

    public void setBigCircleColor(int bigCircleColor) {
        this.bigCircleColor = bigCircleColor;
    }

    public int getType() {
        return type;
    }

    protected void setType(int type) {
        this.type = type;
    }
}
