/*
 * Hosts a video view inside a bottom sheet and resizes it as the sheet moves. initializeBehavior
 * must receive the sheet's BottomSheetBehavior first: it measures the video view's natural height,
 * sets the peek height, installs a sheet callback and expands the sheet. As the sheet slides, the
 * video scales between its full height and about 57% of it and the description view fades;
 * expanded and collapsed transitions go to an optional DraggableCallback. isClosed steps the panel
 * from expanded to collapsed to gone.
 */
package org.brinotra.mobile.webinar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.webinar.listener.DraggableCallback;

public class DraggableLayout extends LinearLayout {

    private static final String TAG = "DraggableLayout";
    /**
     * Null until initializeBehavior runs; most operations do nothing while it is null.
     */
    private BottomSheetBehavior youtubeViewBehavior;
    private View youtubeView;

    private LinearLayout.LayoutParams youtubeViewParams;
    /**
     * Natural height of the video view measured in initializeBehavior; the full-size state uses it
     * as is.
     */
    private int youtubeHeight;

    private DraggableCallback callback;

    public DraggableLayout(Context context) {
        super(context);
        init();
    }

    public DraggableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * Reports the panel as expanded when no behavior has been set.
     */
    public int getState() {
        return (youtubeViewBehavior != null) ? youtubeViewBehavior.getState() :
                BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Forwards only actual changes in visibility.
     */
    public void setVisibility(int visibility) {
        if(visibility != getVisibility()) {
            super.setVisibility(visibility);
        }
    }

    public void expend() {
        if (youtubeViewBehavior != null) {
            youtubeViewBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void collapsed() {
        if (youtubeViewBehavior != null) {
            youtubeViewBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // With a natural height of 400 px, the collapsed video is 400 × 0.5687 = 227 px.
            youtubeViewParams.height = (int) (youtubeHeight * 0.5687f);
            youtubeView.setLayoutParams(youtubeViewParams);
            if(callback != null) {
                callback.onCollapsed();
            }
        }
    }

    /**
     * Each call takes one step: expanded goes to collapsed, any other visible state hides the
     * panel, and false means a step was taken. It reads the behavior directly, so
     * initializeBehavior must have run first.
     */
    public boolean isClosed() {
        if (getVisibility() == View.VISIBLE) {
            if(youtubeViewBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                collapsed();
            } else {
                super.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onVisibilityGone();
                }
            }
            return false;
        }
        return true;
    }

    public void initializeBehavior(BottomSheetBehavior behavior) {
        if (behavior == null) {
            return;
        }

        youtubeViewBehavior = behavior;
        youtubeView = findViewById(R.id.layout_video_view);

        // The width is capped at the screen width and the height left unspecified, so the measured
        // height is the view's natural height.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        youtubeView.measure(widthMeasureSpec, heightMeasureSpec);
        youtubeHeight = youtubeView.getMeasuredHeight();
        youtubeViewParams = (LayoutParams) youtubeView.getLayoutParams();

        // With a natural height of 400 px the peek height is 400 × 0.5787 = 231 px.
        behavior.setPeekHeight((int) (youtubeHeight * 0.5787f));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Utils.printLog(TAG, "newState::" + newState);
                if(newState == BottomSheetBehavior.STATE_EXPANDED) {
                    youtubeViewParams.height = youtubeHeight;
                    youtubeView.setLayoutParams(youtubeViewParams);
                    if(callback != null) {
                        callback.onExpended();
                    }
                } else if(newState == BottomSheetBehavior.STATE_COLLAPSED && callback != null) {
                    collapsed();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The scale is 1.174969 × slideOffset clamped to [0.5687, 1]: offset 0.5 gives
                // 0.5875, so 400 px becomes 235 px, and any offset from about 0.85 upward gives
                // full height.
                youtubeViewParams.height = (int) (youtubeHeight * Math.max(0.5687f, Math.min(1.0, 1.174969f * slideOffset)));
                youtubeView.setLayoutParams(youtubeViewParams);
                // The description is fully opaque at offset 1 and fades out as the sheet
                // collapses.
                findViewById(R.id.fragment_description).setAlpha(slideOffset);
            }
        });

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void addDraggableCallback(DraggableCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Utils.printLog(TAG, "onInterceptTouchEvent::" + ev);
        // A touch released while the panel is collapsed expands it, and returning true keeps that
        // gesture from reaching the child views.
        if(ev.getAction() == MotionEvent.ACTION_UP && youtubeViewBehavior != null) {
            if(youtubeViewBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                youtubeViewBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
