/*
 * Collects shape settings through chained setters, each returning this, and createShape builds a
 * GradientDrawable from them. It uses the drawable given to setGradientDrawable, or else loads a
 * rectangle or circle resource chosen by shape type, and keeps it, so later calls restyle and
 * return that same instance.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.brinotra.mobile.R;

public class ShapeDrawable {
    /**
     * Set to SHAPE_RECT by the constructor; unset int settings stay 0, so the fill color defaults
     * to fully transparent.
     */
    private int shapeType;
    private int shape_color;
    private int width;
    private int height;
    private int stroke_width;
    private int stroke_color;
    private int cornerRadius;
    private float[] cornerRadii = null;
    private GradientDrawable gradientDrawable;

    public ShapeDrawable() {
        shapeType = ShapeType.SHAPE_RECT;
    }

    public ShapeDrawable cornerRadii(float[] cornerRadii) {
        this.cornerRadii = cornerRadii;
        return this;
    }

    public ShapeDrawable shapeColor(int shapeColor) {
        this.shape_color = shapeColor;
        return this;
    }

    public ShapeDrawable width(int width) {
        this.width = width;
        return this;
    }

    public ShapeDrawable height(int height) {
        this.height = height;
        return this;
    }

    public ShapeDrawable strokeWidth(int strokeWidth) {
        this.stroke_width = strokeWidth;
        return this;
    }

    public ShapeDrawable strokeColor(int strokeColor) {
        this.stroke_color = strokeColor;
        return this;
    }

    public ShapeDrawable cornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ShapeDrawable shapeType(int shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public ShapeDrawable setGradientDrawable(GradientDrawable gradientDrawable) {
        this.gradientDrawable = gradientDrawable;
        return this;
    }

    public GradientDrawable createShape(Context context){

        // Once a drawable is stored, loading is skipped and the shape type is ignored.
        if (gradientDrawable ==null)
        switch (shapeType){
            case ShapeType.SHAPE_RECT: {
                gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_rectangle);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            }
            case ShapeType.SHAPE_CIRCLE: {
                gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.shape_circle);
                gradientDrawable.setShape(GradientDrawable.OVAL);
                break;
            }
        }
        // mutate gives this drawable its own state, so the styling below does not change other
        // drawables loaded from the same resource.
        gradientDrawable.mutate();
        gradientDrawable.setColor(shape_color);
        // Width 40 with height 0 skips this and leaves the intrinsic size unchanged.
        if (width!=0&&height!=0)gradientDrawable.setSize(width,height);
        gradientDrawable.setStroke(stroke_width, stroke_color);
        gradientDrawable.setCornerRadius(cornerRadius);
        // When given, per-corner radii take precedence over the uniform radius set above.
        if (cornerRadii!=null){
            gradientDrawable.setCornerRadii(cornerRadii);
        }
        return gradientDrawable;
    }

    /**
     * Source-retention IntDef: lint checks the values passed, but at runtime they are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {ShapeType.SHAPE_RECT,ShapeType.SHAPE_CIRCLE})
    public @interface ShapeType {
        int SHAPE_RECT = 0;
        int SHAPE_CIRCLE = 1;

    }
}
