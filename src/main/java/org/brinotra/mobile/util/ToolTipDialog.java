/*
 * Shows a small card-style popup holding one line of message text, placed relative to a tapped
 * view. The constructor fills textColor and msgToShow first, then createCustomView builds the card
 * and its TextView from them, and only then does popupInit wrap that card in a PopupWindow. After
 * that, showPopUpDilaog asks locateView for screen coordinates and shows the popup there.
 */
package org.brinotra.mobile.util;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import org.brinotra.mobile.R;
import org.brinotra.mobile.views.BaseActivity;

public class ToolTipDialog {

    private BaseActivity activity;
    private CardView cardView;
    private LinearLayout layoutOfPopup;
    private PopupWindow popupWindow;
    private String msgToShow;
    private int textColor;
    private int screenWidth;

    public ToolTipDialog(BaseActivity activity, String msgToShow) {
        // textColor and msgToShow must be set before createCustomView, because getPopupText reads
        // both of them.
        textColor = ContextCompat.getColor(activity, R.color.color_grey_19);
        this.activity = activity;
        this.msgToShow = msgToShow;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        createCustomView();
        // popupInit wraps cardView, so it has to run after createCustomView.
        popupInit();
    }

    private void createCustomView() {
        cardView = new CardView(activity);
        cardView.setPreventCornerOverlap(false);
        cardView.setUseCompatPadding(true);

        // View.setElevation exists only from Lollipop on, so older devices get no shadow depth
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setElevation(Utils.dpToPx(2));
        }
        layoutOfPopup = new LinearLayout(activity);
        cardView.addView(layoutOfPopup);
        layoutOfPopup.setOrientation(LinearLayout.HORIZONTAL);
        layoutOfPopup.setGravity(Gravity.CENTER_VERTICAL);
        layoutOfPopup.addView(getPopupText(msgToShow));
    }

    private TextView getPopupText(String sourceString) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding both use 8 dp horizontally and 5 dp vertically, giving double
        // spacing around the text.
        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));
        TextView tv = new TextView(activity);
        tv.setText(sourceString);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(textColor);
        tv.setLayoutParams(layoutParams);
        tv.setTypeface(TypefaceUtils.getOpenSens(activity));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(Utils.dpToPx(8), Utils.dpToPx(5), Utils.dpToPx(8), Utils.dpToPx(5));
        return tv;
    }

    private void popupInit() {
        popupWindow = new PopupWindow(cardView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup closes on outside touch and takes focus. A non-null transparent background
        // lets outside touches dismiss it without drawing a frame.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(cardView);

    }

    public void showPopUpDilaog(View view) {
        Rect location = locateView(view);
        // A null view, or a failed screen lookup, gives null, and then nothing is shown.
        if (location != null) {
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location.left, location.top);
        }
    }

    public Rect locateView(View v) {
        int[] location = new int[2];
        if (v == null)
            return null;
        Rect loc = null;
        try {
            v.getLocationOnScreen(location);


        } catch (NullPointerException npe) {
            return loc;

        }
        loc = new Rect();
        // The popup starts at the anchor's horizontal centre and two anchor heights above its top.
        // For example, a view at (100, 500) sized 80×40 gives left 140 and top 420. Only left and
        // top are used by showPopUpDilaog.
        loc.left = location[0] + v.getWidth() / 2;
        loc.top = location[1] - v.getHeight()*2;
        loc.right = loc.left + v.getWidth();
        loc.bottom = loc.top - v.getHeight();
        return loc;
    }
}
