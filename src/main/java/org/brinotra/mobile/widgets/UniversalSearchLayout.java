/*
 * Detects the soft keyboard by comparing each proposed measure height with the view's current
 * height, and reports the result to one SoftKeyboardListener. onMeasure sets and clears
 * isKeyboardShown, and dispatchKeyEvent clears it when Back is pressed.
 */
package org.brinotra.mobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class UniversalSearchLayout extends RelativeLayout {

    /**
     * Set by onMeasure when the height shrinks. Cleared by a Back key or by any measure that does
     * not shrink.
     */
    private boolean isKeyboardShown;
    private SoftKeyboardListener mListener;

    public UniversalSearchLayout(Context context) {
        super(context);
    }

    public UniversalSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isKeyboardShown) {
            // The flag is always cleared on Back while shown, but the event is consumed only if a
            // listener exists; otherwise it still reaches super.
            isKeyboardShown = false;
            if (mListener != null) {
                mListener.onSoftKeyboardHide();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: current 1800 and proposed 1000 means shown. Before the first layout getHeight()
        // is 0, so the first pass takes the hide branch.
        final int actualHeight = getHeight();
        // A shrinking proposed height means the soft keyboard has been opened
        if (actualHeight > proposedHeight) {
            if (!isKeyboardShown) {
                isKeyboardShown = true;
                if (mListener != null) {
                    mListener.onSoftKeyboardShow();
                }
            }
        } else {
            // Hide is reported on every measure that does not shrink, not only when the flag
            // changes.
            isKeyboardShown = false;
            if (mListener != null) {
                mListener.onSoftKeyboardHide();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Keeps only this one listener and replaces any earlier one.
     */
    public void addSoftKeyboardListener(SoftKeyboardListener mListener) {
        this.mListener = mListener;
    }

    public interface SoftKeyboardListener {
        void onSoftKeyboardShow();

        void onSoftKeyboardHide();
    }
}
