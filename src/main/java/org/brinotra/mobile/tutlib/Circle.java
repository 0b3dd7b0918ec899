/*
 * Circle highlight for the tutorial overlay. Its centre and radius are fixed at construction, and
 * it tags itself CIRCLE through Shape.setType.
 */
package org.brinotra.mobile.tutlib;

import android.content.Context;

/**
 * Circular highlight: centre and radius in pixels.
 */
public class Circle extends Shape {

    private final int centerX;
    private final int centerY;
    private final int radius;

    public Circle(Context context, int centerX, int centerY, int radius) {
        super(context);
        // Sets the type right after the Shape constructor, so a Circle always carries the CIRCLE
        // tag.
        setType(CIRCLE);
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getRadius() {
        return radius;
    }
}
