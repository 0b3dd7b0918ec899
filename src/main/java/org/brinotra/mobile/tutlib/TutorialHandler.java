/*
 * Shows tutorial overlays on one screen and runs a queue of tutorial entries kept in the default
 * SharedPreferences, with every key prefixed by the screen name. Callers set a Shape, and
 * optionally texts and a big circle, before drawTutorial adds a full-screen TutorialView inside a
 * RelativeLayout to the parent view. A tap fades the layout out over 600 ms, then removeTutorial
 * stops the view's timer, detaches the layout and drops the current entry. setTutorialEntries
 * stores the queue once per screen; start and getEntry look only at the head, posting a delayed
 * Handler runnable until a time-based entry is due and then passing it to the
 * TutorialTimeListener. isEntryAvailable lets only one entry be current until removeEntry clears
 * it.
 */
package org.brinotra.mobile.tutlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;

public class TutorialHandler {

    /**
     * Both keys are joined to screenName, so each screen keeps its own list and its own
     * stored-once flag.
     */
    private final String TUTORIAL_RECORDS = "tutorial_records";
    private final String SAVED_RECORDS = "tut_saved_records";

    //Holds tutorial status
    private boolean isEntryAvailable;

    /**
     * -1 means no delay is passed to the view; removeTutorial resets it to -1 after each overlay.
     */
    private int drawDelay = -1;

    public interface TutorialTimeListener {
        void tutorialEvent(TutorialEntry entry);
    }

    private Handler handler;
    private TutorialTimeListener timeListener;

    //Activity elements
    private final Activity activity;
    private final ViewGroup parentView;
    private RelativeLayout tutorialLayout;
    private TutorialView tutorialView;

    private final int statusBarHeight;

    private Shape shape;
    private Circle bigCircle;
    /**
     * The same list object is handed to TutorialView, so texts added after drawTutorial change
     * what the next frame draws.
     */
    private List<Text> textList;
    private final float DENSITY;
    private final String screenName;

    //Preferences for saving
    private final SharedPreferences preference;
    private final SharedPreferences.Editor editor;

    /**
     * Queue of pending entries, with index 0 as the next one; it stays null until
     * setTutorialEntries finds or stores data.
     */
    private ArrayList<TutorialEntry> savedEntries;
    private TutorialEntry currentEntry;

    /**
     * DENSITY is assigned before the dpToPx calls below, which depend on it. Heading text is 16sp
     * and message text 14sp; the gap from heading to first message is 30dp and the gap between
     * messages is 20dp, all kept in pixels.
     */
    public TutorialHandler (Activity activity, ViewGroup parentView, String screenName) {

        this.activity = activity;
        this.parentView = parentView;

        this.statusBarHeight = UIHelper.getStatusBarHeight(activity);
        textList = new ArrayList<>();
        DENSITY = activity.getResources().getDisplayMetrics().density;

        this.screenName = screenName;
        preference = PreferenceManager.getDefaultSharedPreferences(activity);
        editor = preference.edit();
        headingTextSize = Utils.spToPx(activity, 16);
        messageTextSize = Utils.spToPx(activity, 14);
        headingMsgGap = dpToPx(30);
        messagesGap = dpToPx(20);
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    /**
     * Without a shape it does nothing. Each call builds a new view and layout, and the fields keep
     * only the newest.
     */
    public void drawTutorial() {

        if (shape == null)
            return;

        Utils.printLog("issue", "drawTutorial() called");

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tutorialView = new TutorialView(activity, shape, textList, this);

        tutorialView.setLayoutParams(params);
        tutorialView.setClickable(true);

        // Only a non-negative delay is passed on; otherwise the view's own delay of 0 applies.
        if (drawDelay > -1)
            tutorialView.setDrawingStartTime(drawDelay);

        if (bigCircle != null)
            tutorialView.setBigCircle(bigCircle);

        showTutorialScreen(tutorialView);
    }

    /**
     * The layout is clickable, so touches on the overlay are consumed instead of reaching the
     * views beneath it.
     */
    private void showTutorialScreen(final TutorialView tutorialView) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tutorialLayout = new RelativeLayout(activity);
        tutorialLayout.setLayoutParams(params);

        tutorialLayout.addView(tutorialView);
        tutorialLayout.setClickable(true);
        tutorialLayout.setAlpha(1f);

        // A tap that TutorialView's own hit test does not take fades the overlay without clicking
        // the target.
        tutorialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animate(false);
            }
        });

        parentView.addView(tutorialLayout);
        tutorialView.invalidate();
    }

    /**
     * Package-private so TutorialView can dismiss with isViewClickEvent true, which forwards a
     * click to the shape's clickable view once the fade to alpha 0 ends.
     */
    void animate(final boolean isViewClickEvent) {
        tutorialLayout.animate()
                .alpha(0f)
                .setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeTutorial(isViewClickEvent);
                    }
                }).start();
    }

    /**
     * The view's timer is stopped first so that no more redraws are posted for a detached view.
     * bigCircle and drawDelay are reset so the next drawTutorial starts from the defaults, and an
     * entry is removed only if one was marked current.
     */
    private void removeTutorial(boolean isViewClickEvent) {
        tutorialView.endTutorial();
        tutorialLayout.setVisibility(RelativeLayout.GONE);
        parentView.removeView(tutorialLayout);
        bigCircle = null;
        drawDelay = -1;
        if (isEntryAvailable)
            removeEntry();

        // The click goes to the target after the overlay is gone, so the target's own handling
        // runs with nothing covering it.
        if (isViewClickEvent && shape != null && shape.getClickableView() != null)
            shape.getClickableView().performClick();
    }


    /**
     * Coordinates and radius are in pixels; this replaces the screen-covering default circle that
     * the view builds.
     */
    public void setBigCircle(int centerX, int centerY, int radius) {
        bigCircle = new Circle(activity, centerX, centerY, radius);
    }

    //Removes the current entry and schedules the next one relative to now
    public void removeEntry() {
        // Needs savedEntries to be non-null. If the removed entry was the head, the new head still
        // holds a relative delay: a stored 60000 at time T becomes T+60000, and setHandler gets
        // 60000. Otherwise the head already holds an absolute time; the stored value stays and
        // only the remaining delay is computed.
        isEntryAvailable = false;
        boolean wasHead = savedEntries.indexOf(currentEntry) == 0;
        savedEntries.remove(currentEntry);

        TutorialEntry entry;
        try {
            entry = savedEntries.get(0);
            long n_time = entry.getTime();
            if (wasHead)
                entry.setTime(n_time + System.currentTimeMillis());
            else
                n_time = n_time - System.currentTimeMillis();
            // The list is written back even when the head's time did not change, so preferences
            // follow the removal.
            String nsaved_json = Utils.writeString(savedEntries,
                    new TypeToken<ArrayList<TutorialEntry>>() {}.getType());
            editor.putString(screenName + TUTORIAL_RECORDS, nsaved_json);
            editor.commit();
            // Only a time-based head is scheduled; other types wait for getEntry or
            // getTutorialByName.
            if (entry.getTutorialType() == TutorialEntry.TYPE_ON_TIME)
                setHandler(n_time);

        } catch (IndexOutOfBoundsException ex) {
            // An empty list makes get(0) throw, and the key is cleared; a null value in
            // SharedPreferences removes the key.
            editor.putString(screenName + TUTORIAL_RECORDS, null);
            editor.commit();
        }
    }

    /**
     * Uses window coordinates, so it must run after layout; before layout the width and height are
     * 0 and the radius is just outerCircularRadius. Example: a 200x100 view at (40,300) with
     * padding 10 and offset 0 gives radius 110 and centre (140,350); extraYOffset moves the centre
     * up.
     */
    public Circle getCircleAround(View view, int outerCircularRadius, int extraYOffset) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int circleRadius = (viewWidth > viewHeight)? (viewWidth/2) : (viewHeight/2);
        circleRadius += outerCircularRadius;

        int circleX = location[0] + (viewWidth/2);
        int circleY = location[1] + (viewHeight/2) - extraYOffset;

        return new Circle(activity, circleX, circleY, circleRadius);
    }

    public Circle getCircleByTxtViewTopDrawable(TextView textView, int outerCircularRadius, int extraYOffset) {
        int[] location = new int[2];
        textView.getLocationInWindow(location);

        // Index 1 of the compound drawables is the top drawable; null is returned when there is
        // none.
        Drawable drawable = textView.getCompoundDrawables()[1];
        if (drawable != null) {
            int dWidth = drawable.getIntrinsicWidth();
            int dHeight = drawable.getIntrinsicHeight();

            int circleRadius = (dWidth > dHeight) ? (dWidth / 2) : (dHeight / 2);
            circleRadius += outerCircularRadius;

            // The centre is the text view's horizontal middle and half the drawable's intrinsic
            // height below the view's top edge, ignoring padding.
            int circleX = location[0] + (textView.getWidth() / 2);
            int circleY = location[1] + (dHeight / 2) - extraYOffset;

            return new Circle(activity, circleX, circleY, circleRadius);
        } else {
            return null;
        }
    }

    // *****************Methods for text*****************

    private int headingTextSize;
    /**
     * All text metrics are in pixels and are set in the constructor.
     */
    private int messageTextSize;
    private int messagesGap;
    private int headingMsgGap;


    /**
     *  In this method, text y axis set from bottom to top or top to bottom according to parameter.
     *  And only single heading and messages, no left and right
     * @param heading single text
     * @param messages array
     * @param isBottomToTop lay texts out upwards from y instead of downwards
     * @param centerX horizontal center of the texts
     * @param y starting y position
     */
    public void addTextCenter(String heading, String[] messages, boolean isBottomToTop, int centerX, int y) {

        // Earlier texts are cleared. Each line gets the x that centres its measured width on
        // centerX, and y is filled in by the layout pass below.
        textList.clear();
        textList.add(new Text(getCenterLocation(heading, centerX, true), 0, heading, headingTextSize));
        if (messages != null && messages.length>0) {
            for (String str : messages) {
                textList.add(new Text(getCenterLocation(str, centerX, false), 0, str, messageTextSize));
            }
        }

        if (textList.size() > 0) {
            if (isBottomToTop) {
                setBottomToTop(y);
            } else {
                setUpToBottom(y);
            }
        }
    }

    /**
     * In this method, text x and y axis set from bottom to top or top to bottom according to parameter.
     * @param heading single text
     * @param messages array
     * @param isBottomToTop lay texts out upwards from y instead of downwards
     * @param y starting y position
     * @param left left margin used for left aligned texts
     * @param right right margin used for right aligned texts
     * @param isRightAlign align texts to the right edge of the screen
     */
    public void addTexts(String heading, String[] messages, boolean isBottomToTop, int y, int left, int right, boolean isRightAlign) {

        // left and right are margins: left-aligned text starts at left, and right-aligned text
        // ends at screen width minus right.
        textList.clear();
        if (isRightAlign) {
            setUpForRight(heading, messages, right);
        } else {
            setUpForLeft(heading, messages, left);
        }
        if (textList.size() > 0 ) {
            if (isBottomToTop) {
                setBottomToTop(y);
            } else {
                setUpToBottom(y);
            }
        }
    }

    private void setUpForLeft(String heading, String[] messages, int left) {

        textList.add(new Text(left, 0, heading, headingTextSize));
        if (messages != null && messages.length>0) {
            for (String str : messages) {
                textList.add(new Text(left, 0, str, messageTextSize));
            }
        }
    }

    /**
     * Each line is measured at its own size and placed so it ends right pixels from the screen
     * edge; with a 1080-pixel screen, a 300-pixel line and right 40, x is 740. reset clears the
     * paint before message sizing.
     */
    private void setUpForRight(String heading, String[] messages, int right) {

        int screenWidth = (activity.getResources().getDisplayMetrics().widthPixels);
        Paint paint = new Paint();
        paint.setTextSize(headingTextSize);
        float w = paint.measureText(heading);
        int x = screenWidth - (int) w;

        textList.add(new Text(x - right, 0, heading, headingTextSize));
        if (messages != null && messages.length>0) {
            for (String str : messages) {
                paint.reset();
                paint.setTextSize(messageTextSize);
                w = paint.measureText(str);
                x = screenWidth - (int) w;
                textList.add(new Text(x - right, 0, str, messageTextSize));
            }
        }
    }

    /**
     * Places messages upward from y, last one first, then puts the heading headingMsgGap above the
     * first message. With three texts, y 1000 and gaps of 20 and 30: messages at 1000 and 980, y
     * falls to 960, and the heading goes at 960+20-30 = 950. Needs at least one text.
     */
    private void setBottomToTop(int y) {
        int i = textList.size()-1;
        while (i >= 1) { //single heading and multiple messages
            textList.get(i).setLocationY(y);
            y = y -messagesGap;
            i--;
        }
        y = y+ messagesGap - headingMsgGap;
        textList.get(0).setLocationY(y); //set y for heading

    }

    /**
     * Returns the left x that centres the text; centerX 540 and width 200 give 440.
     */
    private int getCenterLocation(String text, int centerX, boolean isHeading) {

        Paint paint = new Paint();
        if (isHeading) {
            paint.setTextSize(headingTextSize);
        } else {
            paint.setTextSize(messageTextSize);
        }
        int w = (int) paint.measureText(text);
        return centerX - (w/2);
    }

    /**
     * The heading goes at y, the first message headingMsgGap lower, and each later message
     * messagesGap lower still; y 200 with gaps 60 and 40 gives 200, 260 and 300.
     */
    private void setUpToBottom(int y) {

        textList.get(0).setLocationY(y); // for heading
        y = y+headingMsgGap;
        for (int i=1; i< textList.size(); i++) {
            textList.get(i).setLocationY(y);
            y += messagesGap;
        }
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    //convert DP to PIXEL
    public int dpToPx(int dp) {
        // Rounds to the nearest pixel, so 15dp at density 2.625 is 39.375, which becomes 39.
        return Math.round(dp * DENSITY);
    }

    /**
     * The saved list is loaded first. New entries are stored only until the per-screen flag is
     * set, so later calls ignore the list passed in. Only the first new entry's time is made
     * absolute by adding now; the others keep relative delays until removeEntry makes them the
     * head. The caller's list may become savedEntries itself, and its first element is changed in
     * place.
     */
    public void setTutorialEntries(ArrayList<TutorialEntry> entries) {
        // Update tutorial entries
        String s = preference.getString(screenName + TUTORIAL_RECORDS, null);
        if (s != null)
            savedEntries = (ArrayList<TutorialEntry>) Utils.read(s, new TypeToken<ArrayList<TutorialEntry>>() {}.getType());
        if (!preference.getBoolean(screenName + SAVED_RECORDS, false))
            if (entries!= null && entries.size() > 0) {
                long time = entries.get(0).getTime() + System.currentTimeMillis();
                entries.get(0).setTime(time);
                if (savedEntries == null)
                    savedEntries = entries;
                else
                    savedEntries.addAll(entries);
                editor.putString(screenName + TUTORIAL_RECORDS, Utils.writeString(savedEntries,
                        new TypeToken<ArrayList<TutorialEntry>>() {}.getType()));
                editor.putBoolean(screenName + SAVED_RECORDS, true);
                editor.commit();
            }
    }

    /**
     * Looks only at the head, and only while no entry is current. The head is due when its
     * absolute time is at or before now, and then it becomes current. A time-based head that is
     * not yet due is scheduled for the remaining milliseconds; other types that are not due just
     * return null.
     */
    private TutorialEntry getEntry(int type) {

        if (savedEntries != null && savedEntries.size() > 0
                && savedEntries.get(0).getTutorialType() == type && !isEntryAvailable) {

            currentEntry = savedEntries.get(0);
            long time = currentEntry.getTime() - System.currentTimeMillis();
            if (time <= 0) {
                isEntryAvailable = true;
                return currentEntry;
            } else if (currentEntry.getTutorialType() == TutorialEntry.TYPE_ON_TIME) {
                setHandler(time);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the saved tutorial with the given name and marks it as the current one,
     * e.g. when the user scrolls to the view that tutorial belongs to.
     * @param name tutorial name
     * @return the matching entry, or null if none is available
     */
    public TutorialEntry getTutorialByName(String name) {

        // Searches the whole queue whatever an entry's position or time, and the first name match
        // wins. A match that is not the head makes removeEntry take its non-head branch.
        if (savedEntries != null && savedEntries.size() > 0 && !isEntryAvailable) {

            for (TutorialEntry entry: savedEntries) {
                if (entry.getTutorialName().equals(name)) {
                    currentEntry = entry;
                    isEntryAvailable = true;
                    return entry;
                }
            }
        }
        return null;
    }


    /**
     * Waits for the first global layout so view sizes and positions are known; the listener
     * removes itself so start() runs only once.
     */
    public void start(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        start();
                    }
                });
    }

    //start method for time based tutorials
    public void start() {

        // A due time-based head is handed to the listener, which must be set.
        TutorialEntry entry = getEntry(TutorialEntry.TYPE_ON_TIME);
        if (entry != null && entry.getTutorialType() == TutorialEntry.TYPE_ON_TIME)
            timeListener.tutorialEvent(entry);
    }

    /**
     * Runs getEntry again when the delay ends, so an entry that became current in the meantime, or
     * one that is still not due, is not reported.
     */
    private final Runnable runTask = new Runnable() {
        @Override
        public void run() {
            TutorialEntry entry = getEntry(TutorialEntry.TYPE_ON_TIME);
            if (entry != null)
                timeListener.tutorialEvent(entry);
        }
    };

    /**
     * Nothing is scheduled without a listener. The Handler is created lazily on the calling
     * thread's Looper, and pending posts are cleared so at most one runTask waits.
     */
    private void setHandler(long time) {
        if (timeListener != null) {
            if (handler == null)
                handler = new Handler();

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runTask, time);
        }
    }

    /**
     * Cancels pending time checks, then removes a visible overlay at once, with no fade and no
     * click-through; a current entry is still consumed by removeTutorial.
     */
    public void onStop() {
        removeTimeHandler();
        if (tutorialLayout != null && tutorialLayout.getParent() != null) {
            removeTutorial(false);
        }
    }

    /**
     * Nulling the handler makes setHandler create a new one next time.
     */
    private void removeTimeHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void setTutorialTimeListener(TutorialTimeListener timeListener) {
        this.timeListener = timeListener;
    }
}
