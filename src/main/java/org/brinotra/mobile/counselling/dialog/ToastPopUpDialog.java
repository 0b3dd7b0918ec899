/*
 * Shows a dark, toast-like help bubble near a given view, holding a hint text, a thin vertical
 * divider and an "OK" action. The constructor builds the whole layout in code and then wraps it in
 * a focusable PopupWindow sized to 65% of the screen width; showPopUpDilaog places it. Tapping OK,
 * or dismissing the bubble any other way, saves false under "is_help_popup_visible" in
 * preferences. Tapping the hint text does nothing.
 */
package org.brinotra.mobile.counselling.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ToastPopUpDialog implements View.OnClickListener, PopupWindow.OnDismissListener {

    private LinearLayout layoutOfPopup;
    private PopupWindow popupWindow;
    private int screenWidth;
    /**
     * Ids for the two text views; onClick tells them apart by these values.
     */
    private static final int ID_TEXT_DETAIL = 1;
    private static final int ID_TEXT_OK = 2;
    private BaseActivity activity;
    /**
     * Read by getPopupText as each label is created, so it must be set before createCustomView
     * runs.
     */
    private int textColor = Color.WHITE;
    public ToastPopUpDialog(BaseActivity activity) {
        this.activity = activity;
        screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // Must run before popupInit, which wraps layoutOfPopup in the window.
        createCustomView();
        popupInit();
    }

    private void createCustomView() {
        layoutOfPopup = new LinearLayout(activity);
        layoutOfPopup.setOrientation(LinearLayout.HORIZONTAL);
        layoutOfPopup.setGravity(Gravity.CENTER_VERTICAL);
        // Black fill and stroke with a 1 dp stroke width; the radii array sets each corner's
        // rounding separately.
        ShapeDrawable shapeDrawable = new ShapeDrawable().shapeType(0)
                .shapeColor(ContextCompat.getColor(activity, R.color.black_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.black_color))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadii(new float[]{-10f, -10f,20f,20f,20f,20f,20f,20f});
        layoutOfPopup.setBackground(shapeDrawable.createShape(activity));

        // Weight 1 lets the hint take all the width the OK label and divider leave free.
        layoutOfPopup.addView(getPopupText("I will be there. If you need help, click me.", ID_TEXT_DETAIL, 1));
        // divider
        int dividerWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // The 8 dp top and bottom margins keep the divider shorter than the bubble's full height.
        layoutParams.setMargins(0, Utils.dpToPx(8),0,Utils.dpToPx(8));
        View view_divider = new View(activity);
        view_divider.setLayoutParams(layoutParams);
        view_divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_light_grey_2));
        layoutOfPopup.addView(view_divider);

        // Weight 0 makes OK wrap its own text.
        layoutOfPopup.addView(getPopupText("OK", ID_TEXT_OK, 0));

    }

    private TextView getPopupText(String text, int id, int weight) {
        LinearLayout.LayoutParams linearParams;
        // Any positive weight maps to a zero width with weight 1.0 so the LinearLayout hands it
        // the leftover space; zero or negative weights wrap content.
        if(weight>0){
            linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.weight = 1.0f;
        }else {
            linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        linearParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setId(id);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Both labels get this listener, but onClick acts only on ID_TEXT_OK.
        textView.setOnClickListener(this);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(textColor);
        textView.setLayoutParams(linearParams);
        textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(Utils.dpToPx(8), Utils.dpToPx(5),Utils.dpToPx(8),Utils.dpToPx(5));
        // Adds 4.7 sp, converted to pixels, between lines, with the multiplier left at 1.
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4.7f, activity.getResources().getDisplayMetrics()),1f);
        return textView;
    }


    // method to initialize the popup window and its event handling
    private void popupInit() {
        // 65% of the screen width; for example, a 1080 px screen gives 702 px.
        popupWindow = new PopupWindow(layoutOfPopup, (int) (screenWidth * .65f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //Clear the default translucent background
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Set content view
        popupWindow.setContentView(layoutOfPopup);
        // register to detect dismiss event
        popupWindow.setOnDismissListener(this);
    }

    public void showPopUpDilaog(View view) {
        Rect rect = locateView(view);
        // A null rect (null or detached anchor) skips showing.
        if (rect != null)
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
    }


    /**
     * Offsets the view's screen position by half its width and a quarter of its height. For
     * example, a view at (100, 200) of size 80x40 gives left 140, top 210 and bottom 250, so the
     * bubble's top-left sits at (140, 250), 10 px below the view.
     */
    public static Rect locateView(View view) {
        int[] loc_int = new int[2];
        if (view == null) {
            return null;
        }
        try {
            view.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            //Happens when the view doesn't exist on screen anymore.
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0] + (view.getWidth()/2);
        location.top = loc_int[1] + (view.getHeight()/4);
        location.right = location.left + view.getWidth();
        location.bottom = location.top + view.getHeight();

        return location;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The hint label has id ID_TEXT_DETAIL and falls through with no action.
            case ID_TEXT_OK:
                if (popupWindow != null)
                    popupWindow.dismiss();
                // dismiss also triggers onDismiss, which writes the same value.
                PreferenceUtils.getInstance(activity).saveBoolean("is_help_popup_visible", false);
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Covers every way of closing the bubble, including outside taps and Back.
        PreferenceUtils.getInstance(activity).saveBoolean("is_help_popup_visible", false);
    }
}
