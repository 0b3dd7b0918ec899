package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

class CustomScrollView extends ScrollView {

  // true if we can scroll (not locked)
  // false if we cannot scroll (locked)
  private boolean mScrollable = true;

  public CustomScrollView(Context context) {
    super(context);
  }

  public CustomScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  //
  // Set whether the scroll view can be scrolled or not
  // @param scrollable is true if the scroll view should be scrollable, false if it should
  // not be scrollable.
  //
  public void setScrollingEnabled(boolean scrollable) {
    mScrollable = scrollable;
  }

  public boolean isScrollable() {
    return mScrollable;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // When locked, ACTION_DOWN returns false, so this view gets no further events in that gesture.
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // if we can scroll pass the event to the superclass
        if (mScrollable) {
          return super.onTouchEvent(ev);
        }
        // only continue to handle the touch event if scrolling enabled
        return mScrollable; // mScrollable is always false at this point
      default:
        return super.onTouchEvent(ev);
    }
  }

  // Prevent the ScrollView from intercepting the child's touch events if it is not scrollable
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // don't intercept the touch event if scrolling is not required
    if (!mScrollable) {
      // Not intercepting while locked leaves every touch to the children.
      return false;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
