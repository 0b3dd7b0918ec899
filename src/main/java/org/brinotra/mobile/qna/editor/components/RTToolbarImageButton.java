/*
 * Image button for the editor toolbar that carries a checked flag and exposes it as the
 * state_checked drawable state, so state-list drawables can style it.
 */
package org.brinotra.mobile.qna.editor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import org.brinotra.mobile.R;

public class RTToolbarImageButton extends ImageButton{
    private static final int[] CHECKED_STATE_SET = {R.attr.state_checked};

    private boolean mChecked;

    public RTToolbarImageButton(Context context)
    {
        this(context, null);
    }

    public RTToolbarImageButton(Context context, AttributeSet attrs)
    {
        // Uses the rte_ToolbarButton theme attribute as the default style for attribute lookup.
        this(context, attrs, R.attr.rte_ToolbarButton);
    }

    public RTToolbarImageButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarButton, defStyleAttr, 0);
        // The initial checked value comes from index 0 of the ToolbarButton styleable and defaults
        // to false. The TypedArray must be recycled after reading.
        mChecked = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    public boolean isChecked()
    {
        return this.mChecked;
    }

    public void setChecked(boolean checked)
    {
        // Skips the redraw when the value is unchanged. Otherwise refreshDrawableState makes the
        // framework call onCreateDrawableState again.
        if (this.mChecked != checked)
        {
            this.mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        int[] checkedState = CHECKED_STATE_SET;
        // Asks for one extra slot beyond extraSpace, because mergeDrawableStates writes
        // state_checked into spare room at the end of the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + checkedState.length);
        if (mChecked) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }
}
