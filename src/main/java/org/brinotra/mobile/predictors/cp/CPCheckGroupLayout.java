/*
 * A LinearLayout that makes its RadioCheckable children act as a single-choice group that can also
 * be cleared. Every added child is indexed by its view id and gets this layout as its click
 * listener. Clicking the checked child unchecks it and resets mCheckedId to 0. Clicking an
 * unchecked child checks it and unchecks the other RadioCheckable children. After each such click,
 * the group listener receives the group, the child at mCheckedId, the clicked child's new state
 * and that id.
 */
package org.brinotra.mobile.predictors.cp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class CPCheckGroupLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Keyed by view id, so children sharing an id share one entry and only the last one added is
     * tracked.
     */
    private Map<Integer, View> mChildViewsMap = new HashMap<>();
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * 0 stands for no checked child.
     */
    private int mCheckedId;

    public CPCheckGroupLayout(Context context) {
        super(context);
    }

    public CPCheckGroupLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CPCheckGroupLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CPCheckGroupLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        mChildViewsMap.put(child.getId(), child);
        child.setOnClickListener(this);
    }

    @Override
    public void removeView(View view) {
        mChildViewsMap.remove(view.getId());
        super.removeView(view);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void removeAllViews() {
        mChildViewsMap.clear();
        super.removeAllViews();
    }

    @Override
    public void onClick(View view) {
        if (view instanceof RadioCheckable) {
            RadioCheckable checkable = (RadioCheckable) view;
            // Example: child A is checked and mCheckedId equals A's id; a click on A unchecks it
            // and sets mCheckedId to 0.
            if (checkable.isChecked() && view.getId() == mCheckedId){
                checkable.setChecked(false);
                mCheckedId = 0;
            } else {
                // Example: child B is unchecked; a click on B checks it and sets mCheckedId to B's
                // id, then the loop sets every other RadioCheckable child to false.
                checkable.setChecked(!checkable.isChecked());
                mCheckedId = view.getId();
                for (Integer key : mChildViewsMap.keySet()){
                    View childView = mChildViewsMap.get(key);
                    if (key != mCheckedId && (childView instanceof RadioCheckable)){
                        ((RadioCheckable)childView).setChecked(!checkable.isChecked());
                    }
                }
            }
            if (mOnCheckedChangeListener != null){
                // After a clear, mCheckedId is 0 and the map lookup finds no child unless one has
                // id 0, which is why checkedView is nullable.
                mOnCheckedChangeListener.onCheckedChanged(this, mChildViewsMap.get(mCheckedId),
                        checkable.isChecked(), mCheckedId);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(@NonNull View groupLayout, @Nullable View checkedView, boolean isChecked, int checkedId);
    }
}
