package org.brinotra.mobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * Expandable list that reports its full content height, meant to sit inside a scrolling parent
 * that does the scrolling instead.
 */
public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context){
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures with a very large maximum height so that every group and child is laid out,
     * then fixes the layout height to the measured height so the list itself never scrolls.
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with MAX_VALUE >> 2 leaves the two mode bits of a MeasureSpec clear while still
        // acting as an effectively unbounded height.
        int maxHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, maxHeightSpec);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Writes the measured height into the layout params; getLayoutParams() must be non-null,
        // so the view has to be attached to a parent.
        lp.height = getMeasuredHeight();
    }

}
