// Stand-in for the parallax library's NotifyingScrollView: a ScrollView that layouts name.
package com.careers.parallaxeffectlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {
    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
