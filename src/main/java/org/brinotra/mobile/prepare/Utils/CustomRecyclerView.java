/*
 * RecyclerView that cuts vertical fling speed to 40 percent, so flung lists travel a shorter
 * distance.
 */
package org.brinotra.mobile.prepare.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Set only by the single-argument constructor. The XML inflation constructors leave it null.
     */
    Context context;

    public CustomRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The compound assignment multiplies as a double and truncates back to int toward zero, so
        // 1234 becomes 493 and -1234 becomes -493. Horizontal velocity passes through unchanged.
        velocityY *= 0.4;
        return super.fling(velocityX, velocityY);
    }
}
