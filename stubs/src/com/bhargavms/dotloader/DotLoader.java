// Stand-in for the DotLoader view: a plain view that layouts name; it shows no dots.
package com.bhargavms.dotloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DotLoader extends View {
    public DotLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No dots, so wrap_content takes no room (a plain View would fill its parent).
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
