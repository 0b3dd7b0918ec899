package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose icon is recoloured with setColorFilter or the tint attributes.
 */
public class TintableImageView extends AppCompatImageView {

    /**
     * Both constructors only pass through to AppCompatImageView, which applies the tinting.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
