package org.brinotra.mobile.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the photo being cropped on the crop screen.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * The two-argument constructor lets the view be inflated from the crop layout.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
