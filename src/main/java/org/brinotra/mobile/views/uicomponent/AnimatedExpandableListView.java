package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups can open and close with their rows fading in and out.
 * Its adapter must extend AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * In milliseconds. It is used both for the fades and as the collapse delay, so the collapse
     * lands when the fade-out ends.
     */
    private static final int ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type fails here with a ClassCastException.
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    /** Expands the group; its rows fade in as they are first drawn. */
    public boolean expandGroupWithAnimation(int groupPosition) {
        // Set before expandGroup so the getChildView calls of the coming layout pass see it.
        adapter.animatedGroup = groupPosition;
        boolean expanded = expandGroup(groupPosition);
        // Once this layout pass has bound the new rows, later binds are not animated.
        post(new Runnable() {
            @Override
            public void run() {
                adapter.animatedGroup = -1;
            }
        });
        return expanded;
    }

    /** Fades out the group's visible rows, then collapses it. */
    public void collapseGroupWithAnimation(final int groupPosition) {
        // Only rows on screen can fade. getChildCount counts visible rows, and first visible + i
        // turns each one into a flat list position.
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPosition) {
                getChildAt(i).startAnimation(fade(1, 0));
            }
        }
        // The collapse waits for the fade so rows do not vanish mid-animation.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPosition);
            }
        }, ANIMATION_DURATION);
    }

    private static AlphaAnimation fade(float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(ANIMATION_DURATION);
        // Only a fade-out holds its end state, keeping rows invisible until the collapse removes
        // them. A fade-in ends at full alpha anyway.
        animation.setFillAfter(to == 0);
        return animation;
    }

    /**
     * Adapter whose child rows come from getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means no group is expanding with animation.
         */
        private int animatedGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Final so subclasses supply rows through getRealChildView, and every bind goes through
         * the fade check.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == animatedGroup) {
                view.startAnimation(fade(0, 1));
            } else {
                // A recycled row may still hold the fade-out of a collapse.
                view.clearAnimation();
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
