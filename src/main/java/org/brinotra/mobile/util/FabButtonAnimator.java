/*
 * Drives an expanding floating action button. The constructor inflates its layout into the given
 * container and builds one labelled button per image and text pair, each hidden at zero scale. A
 * tap on the floating button fades in a dark backdrop, slides the button left by half the
 * container width and vertically by the label row's height, then grows it. openButtonsAnimListener
 * then hides it and pops the labelled buttons in one after another. onBackPressed, or a tap on the
 * backdrop, plays the sequence in reverse, and closeButtonAnimListener restores the closed state.
 * The fields isScaleDown, mRevealFlag, bottomMargin, scaleX and scaleY carry state from the open
 * sequence to the close sequence.
 */
package org.brinotra.mobile.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.brinotra.mobile.R;

/**
 * One click listener serves the floating button, every generated label button and the backdrop
 * root view, and onClick tells them apart by view id.
 */
public class FabButtonAnimator implements View.OnClickListener {

    /**
     * Milliseconds shared by the backdrop fade, the slide and the growth; the label pop-in uses
     * half of it and the label shrink uses all of it.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * Added to the floating button's current scale during the growth step, so a button at scale 1
     * ends at scale 14.
     */
    private static final float SCALE_FACTOR = 13.0f;
    private LinearLayout buttonContainer;
    @NonNull
    private ImageButton floatingButton;
    private FabButtonClickListener fabButtonClickListener;
    private FrameLayout rootView;
    private FrameLayout mFabContainer;
    /**
     * Height of the whole fab container minus the label row, captured when opening. The container
     * moves down by this amount after the slide and back up by it after closing, so both steps
     * must use the same value.
     */
    private int bottomMargin;

    /**
     * isScaleDown is true while closed and makes onBackPressed return false. mRevealFlag stops the
     * growth from starting twice until the close sequence clears it.
     */
    private boolean isScaleDown, mRevealFlag;
    /**
     * X position of the floating button before the slide; it is compared after the slide to
     * confirm the button really travelled about half the container width.
     */
    private float startX;
    /**
     * Scale of the floating button at the end of the growth, reapplied in onBackPressed so the
     * shrink starts from the fully grown size.
     */
    private float scaleX, scaleY;

    /**
     * The two arrays must be the same length, or a RuntimeException is thrown before anything is
     * inflated. The constructor leaves the label row invisible and isScaleDown true, so the first
     * tap on the floating button opens the menu.
     */
    public FabButtonAnimator(@NonNull RelativeLayout container, FabButtonClickListener fabButtonClickListener,
                             @NonNull int[] imageArray, @NonNull String[] buttonsTextArray) {

        if (imageArray.length != buttonsTextArray.length) {
            throw new RuntimeException("Length of imageArray and buttonsTextArray should be same");
        }
        this.fabButtonClickListener = fabButtonClickListener;
        // With attachToRoot true, inflate returns the container itself, so the lookups that follow
        // search the whole container.
        View rootViewlocal = LayoutInflater.from(container.getContext()).inflate(R.layout.float_button_layout, container, true);
        floatingButton = rootViewlocal.findViewById(R.id.floating_button_insight);
        mFabContainer = rootViewlocal.findViewById(R.id.fab_container);
        buttonContainer = rootViewlocal.findViewById(R.id.layout_bottom_view);
        rootView = rootViewlocal.findViewById(R.id.fabRootView);
        for (int i = 0; i < imageArray.length; i++)
            buttonContainer.addView(getButton(buttonContainer.getContext(), imageArray[i], buttonsTextArray[i]));
        buttonContainer.setVisibility(View.INVISIBLE);
        floatingButton.setImageResource(R.drawable.follow_floating_icon);
        floatingButton.setOnClickListener(this);
        isScaleDown = true;
    }

    public ImageButton getFloatingButton() {
        return floatingButton;
    }

    /**
     * Builds a label button with its icon above the text. Weight 1 makes all buttons share the row
     * equally, and zero scale keeps each one hidden until the open animation scales it to 1. The
     * view id is the image resource id, and this is the value passed to onFabButtonClick, so two
     * buttons with the same image report the same id.
     */
    private TextView getButton(@NonNull Context context, int imageRes, String text) {
        TextView button = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        button.setLayoutParams(layoutParams);
        button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, imageRes), null, null);
        button.setGravity(Gravity.CENTER);
        button.setScaleX(0f);
        button.setScaleY(0f);
        button.setText(text);
        button.setId(imageRes);
        button.setTextColor(ContextCompat.getColor(context, R.color.white_color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        button.setOnClickListener(this);
        return button;
    }

    /**
     * The floating button opens the menu and the backdrop closes it. Any other view that reaches
     * here is a label button, and the listener receives its image resource id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == floatingButton.getId()) {
            onFabPressed();
        } else if (v.getId() == rootView.getId()) {
            onBackPressed();
        } else {
            if (fabButtonClickListener != null) {
                fabButtonClickListener.onFabButtonClick(v.getId());
            }
        }
    }

    /**
     * Fades the root background between two color resources. When opening, the root becomes
     * clickable at once but gets this class as its click listener only after the fade ends, so a
     * tap during the fade does not close the menu. When closing, the listener and clickability are
     * removed only after the fade.
     */
    private void animateBGColor(final boolean isOpen, int startColor, int endColor) {

        if (isOpen) {
            rootView.setClickable(true);
        }
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(rootView.getContext(), startColor),
                ContextCompat.getColor(rootView.getContext(), endColor));
        colorAnimation.setDuration(ANIMATION_DURATION);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                rootView.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isOpen)
                    rootView.setOnClickListener(FabButtonAnimator.this);
                else {
                    rootView.setOnClickListener(null);
                    rootView.setClickable(false);
                }
            }
        });
        colorAnimation.start();
    }

    /**
     * Disables the floating button first so a second tap cannot restart the sequence. It then
     * records bottomMargin from the current layout sizes and runs the backdrop fade and the slide
     * at the same time.
     */
    private void onFabPressed() {
        floatingButton.setClickable(false);
        buttonContainer.setVisibility(View.VISIBLE);
        bottomMargin = mFabContainer.getHeight() - buttonContainer.getHeight();
        if (fabButtonClickListener != null) {
            fabButtonClickListener.onFabOpen();
        }
        animateBGColor(true, R.color.transparent, R.color.black_color85);
        // Used both as the slide distance and as the check that the slide finished. For a 400 px
        // container the button moves 200 px, and the growth starts only if it moved more than 199
        // px.
        final int center = mFabContainer.getWidth() / 2;
        floatingButton.setImageDrawable(null);
        isScaleDown = false;
        startX = floatingButton.getX();
        buttonContainer.setScaleX(0.7f);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Y, buttonContainer.getHeight());
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_X, -1 * center);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateYAnimator, translateXAnimator);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The growth runs only after a full slide and only once per opening. The container
                // is shifted down by bottomMargin before the button starts to grow.
                if (Math.abs(startX - floatingButton.getX()) > center - 1 && !mRevealFlag) {
                    mFabContainer.setY(mFabContainer.getY() + bottomMargin);
                    // A ViewPropertyAnimator starts on its own at the next frame, so no start call
                    // is needed. openButtonsAnimListener runs when the growth ends.
                    floatingButton.animate().scaleXBy(SCALE_FACTOR).scaleYBy(SCALE_FACTOR)
                            .setListener(openButtonsAnimListener).setDuration(ANIMATION_DURATION);
                    mRevealFlag = true;
                }
            }
        });
    }

    /**
     * Saves the grown scale, hides the floating button and paints the container with color_red_3.
     * It then scales each label from 0 to 1, adding 30 ms of start delay per index. The row itself
     * widens from 0.7 to 1, starting at the last label's delay. With three labels the delays are
     * 0, 30 and 60 ms, and the row starts at 60 ms.
     */
    private AnimatorListenerAdapter openButtonsAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            scaleX = floatingButton.getScaleX();
            scaleY = floatingButton.getScaleY();
            floatingButton.setVisibility(View.INVISIBLE);
            mFabContainer.setBackgroundColor(ContextCompat.getColor(mFabContainer.getContext(), R.color.color_red_3));
            int delay = 0;
            for (int i = 0; i < buttonContainer.getChildCount(); i++) {
                ViewPropertyAnimator propertyAnimator = buttonContainer.getChildAt(i).animate().scaleX(1.0f).scaleY(1.0f)
                        .setDuration(ANIMATION_DURATION / 2);
                delay = i * 30;
                propertyAnimator.setStartDelay(delay);
                propertyAnimator.start();
            }
            buttonContainer.animate().scaleX(1.0f).setStartDelay(delay)
                    .setDuration(ANIMATION_DURATION / 2).start();
        }
    };

    /**
     * Runs when the shrink ends and undoes the open sequence's changes, so the next tap starts
     * from the same layout. The container shift must subtract the same bottomMargin the growth
     * step added.
     */
    private AnimatorListenerAdapter closeButtonAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            mFabContainer.setY(mFabContainer.getY() - bottomMargin);
            animateBGColor(false, R.color.black_color85, R.color.transparent);
            if (fabButtonClickListener != null) {
                fabButtonClickListener.onFabClose();
            }
            mRevealFlag = false;
            floatingButton.setImageResource(R.drawable.follow_floating_icon);
            buttonContainer.setVisibility(View.INVISIBLE);
            floatingButton.setClickable(true);
        }
    };

    /**
     * Returns false when already closed so the caller can handle the back press itself; otherwise
     * it starts closing and returns true. The labels shrink to zero with a 50 ms stagger per
     * index. The floating button is put back at its grown position, then animated to scale 1 and a
     * translation of 1 px.
     */
    public boolean onBackPressed() {
        if (isScaleDown)
            return false;
        isScaleDown = true;
        buttonContainer.animate().scaleX(0.8f).setStartDelay(0).setDuration(ANIMATION_DURATION).start();
        int delay = 0;
        for (int i = 0; i < buttonContainer.getChildCount(); i++) {
            ViewPropertyAnimator propertyAnimator = buttonContainer.getChildAt(i).animate().scaleX(0).scaleY(0)
                    .setDuration(ANIMATION_DURATION);
            delay = i * 50;
            propertyAnimator.setStartDelay(delay);
            propertyAnimator.start();
        }
        // Uses the same formulas as onFabPressed, so the shrink starts exactly where the slide
        // ended.
        floatingButton.setTranslationX(-1 * (mFabContainer.getWidth() / 2));
        floatingButton.setTranslationY(buttonContainer.getHeight());
        floatingButton.setScaleX(this.scaleX);
        floatingButton.setScaleY(this.scaleY);
        floatingButton.setVisibility(View.VISIBLE);
        mFabContainer.setBackgroundColor(ContextCompat.getColor(mFabContainer.getContext(), R.color.transparent));
        // closeButtonAnimListener replaces the listener the growth step attached to this view's
        // animator. With three labels the last delay is 100 ms, so this animation starts at 50 ms.
        floatingButton.animate().setListener(null).scaleXBy(0.07692308f).scaleYBy(0.07692308f)
                .scaleX(1f).scaleY(1f).translationX(1f).translationY(1f)
                .setStartDelay(delay / 2).setDuration(ANIMATION_DURATION).setListener(closeButtonAnimListener).start();
        return true;
    }

    /**
     * Replaces the label and icon of the button at position. A position with no child gives null
     * from getChildAt and is ignored. The view id stays the original image resource id, so
     * onFabButtonClick keeps reporting the old value.
     */
    public void updateButton(int position, String labelText, @DrawableRes int icon) {
        View view = buttonContainer.getChildAt(position);
        if (view instanceof TextView) {
            TextView button = (TextView) view;
            button.setText(labelText);
            button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(button.getContext(), icon), null, null);
        }
    }

    /**
     * Returns null when no button exists at position.
     */
    public String getButtonText(int position) {
        View view = buttonContainer.getChildAt(position);
        if (view instanceof TextView) {
            TextView button = (TextView) view;
            return button.getText().toString();
        }
        return null;
    }

    /**
     * Limits setVisibility arguments to the three View visibility constants; with source retention
     * the check exists only at compile time.
     */
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    /**
     * Changes only the root view's visibility and leaves the open or closed state as it is.
     */
    public void setVisibility(@Visibility int visibility) {
        rootView.setVisibility(visibility);
    }

    /**
     * Reports a label tap with the button's image resource id, plus the start of opening and the
     * end of closing.
     */
    public interface FabButtonClickListener {
        public void onFabButtonClick(int buttonId);

        public void onFabOpen();

        public void onFabClose();
    }

}
