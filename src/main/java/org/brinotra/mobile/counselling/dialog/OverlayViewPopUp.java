/*
 * Shows a popup under a tapped chat bot icon. The popup greets the user and lists counselling
 * options from a CounsellingBean as tappable pill-shaped labels. The constructor inflates the
 * layout, fills in the greeting and options, and only then wraps the view in a PopupWindow.
 * showPopUpDilaog must receive an ImageView, because onDismiss later resets that stored view's
 * icon. Tapping an option dismisses the popup, finishes the current ChatBotActivity and starts a
 * new one with the same domain and level and the option's lowercased key as the selected flow.
 */
package org.brinotra.mobile.counselling.dialog;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.models.CounsellingBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class OverlayViewPopUp implements View.OnClickListener, PopupWindow.OnDismissListener {

    private LinearLayout linearLayout_options;
    private TextView textView_quest;
    private int screenWidth;
    private static final int ID_TEXT_DETAIL = 1;
    private static final int ID_TEXT_OK = 2;
    private PopupWindow popupWindow;
    private ChatBotActivity activity;
    /**
     * Passed through unchanged into the relaunch bundle as "domain" and "education_level".
     */
    private int domain, level;
    /**
     * The anchor given to showPopUpDilaog; onDismiss restores its icon, so it is set before the
     * popup can ever be dismissed.
     */
    private ImageView imageView_clicked;

    public OverlayViewPopUp(ChatBotActivity activity, int domain, int level, CounsellingBean counsellingBean) {
        this.activity = activity;
        this.domain = domain;
        this.level = level;
        // Width in pixels, used to size the popup; for example, a 1080 px screen gives an 810 px
        // popup.
        screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        // The view is built and filled first because popupInit creates the PopupWindow around that
        // finished view.
        popupInit(inflateView(LayoutInflater.from(this.activity),counsellingBean));
    }

    private View inflateView(LayoutInflater layoutInflater,CounsellingBean counsellingBean) {
        // Inflated with no parent and not attached, so the PopupWindow can host it as its content
        // view.
        View view = layoutInflater.inflate(R.layout.layout_chatbot_overlay_screen, null, false);
        linearLayout_options = (LinearLayout) view.findViewById(R.id.linearLayout_options);
        textView_quest = (TextView) view.findViewById(R.id.text_question);
        setScreen(counsellingBean);

        return view;
    }

    private void popupInit(View view) {
        // 75% of the screen width and as tall as the content needs.
        popupWindow = new PopupWindow(view, (int) (screenWidth * .75f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.drawable.dialog_holo_light_frame));
        popupWindow.setOnDismissListener(this);
    }

    public void showPopUpDilaog(View view) {
        // The cast requires the anchor to be an ImageView.
        this.imageView_clicked = (ImageView)view;
        Rect rect = locateView(view);
        // A null rect means the anchor is null or not on screen, so the popup is simply not shown.
        if (rect != null)
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);
    }


    /**
     * Returns the view's screen bounds shifted right by a quarter of its width. For example, a
     * view at (100, 200) of size 80x40 gives left 120, top 200, right 200 and bottom 240.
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
        location.left = loc_int[0] + (view.getWidth() / 4);
        location.top = loc_int[1];
        location.right = location.left + view.getWidth();
        location.bottom = location.top + view.getHeight();

        return location;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal: outside tap, Back, or an option click.
        imageView_clicked.setImageResource(R.drawable.chat_bot_icon);
    }

    private void setScreen(CounsellingBean bean){
        // For study abroad, only the "expert_advice" option (any case) is kept. Keys are collected
        // first and removed afterwards because removing from the key set while iterating it would
        // throw ConcurrentModificationException. Removing through keySet also removes those
        // entries from the bean's own map.
        if (Utils.isDomainStudyAbroad(activity)){
            Set<String> optionsToExclude = new HashSet<>();
            for (String key : bean.getOptions().keySet()) {
                if(!key.equalsIgnoreCase("expert_advice"))
                    optionsToExclude.add(key);
            }
            // removing unwanted options
            bean.getOptions().keySet().removeAll(optionsToExclude);
        }
        // Keeps the text after the first "!"; with no "!", indexOf gives -1 and the whole message
        // is kept. For example, "Hello there! Pick one" becomes "  Hi,  Pick one".
        SpannableStringBuilder builder = new SpannableStringBuilder("  Hi, " + bean.getMessage().substring(bean.getMessage().indexOf("!") + 1));
        // The span covers only character 0, so the first leading space is drawn as the waving hand
        // image and the second space separates it from "Hi,".
        builder.setSpan(new ImageSpan(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.waving_hand)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView_quest.setText(builder);
        textView_quest.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        setOptionsView(bean);
    }


    private void setOptionsView(CounsellingBean bean) {
        // The keys are copied into a list so they can be indexed; their order follows the map's
        // key iteration order.
        ArrayList<String> keyset = new ArrayList<>(bean.getOptions().keySet());
        Utils.printLog("OverlayView", "keyset size : " + keyset.size());
        for (int i = 0; i < keyset.size(); i++) {
            String key = keyset.get(i);
            linearLayout_options.addView(getTextView(key, bean.getOptions().get(key)));
        }
    }

    private TextView getTextView(String key, String text) {
        Utils.printLog("ChatBotFragment", " selected key : " + key);
        // The parent is passed only so the layout params are resolved; setOptionsView attaches the
        // view itself.
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_chat_bot_textview_options, linearLayout_options, false);
        textView.setText(text);
        // The tag carries the option key, which onClick reads to choose the flow.
        textView.setTag(key);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_blue_16));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        textView.setOnClickListener(this);
        // The cast expects the layout's background to be a GradientDrawable; ShapeDrawable
        // restyles it as a white pill with a 1 dp blue stroke and 20 dp corners.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        ShapeDrawable shapeDrawable = new ShapeDrawable().setGradientDrawable(drawable)
                .shapeColor(ContextCompat.getColor(activity, R.color.white_color))
                .strokeColor(ContextCompat.getColor(activity, R.color.color_blue_16))
                .strokeWidth(Utils.dpToPx(1))
                .cornerRadius(Utils.dpToPx(20));
        textView.setBackground(shapeDrawable.createShape(activity));

        return textView;
    }

    @Override
    public void onClick(View v) {
        // Only the default branch exists, so any clicked view that has a tag (each option label)
        // starts a flow.
        switch (v.getId()){
            default:
                Object tag = v.getTag();
                if (tag != null) {
                    if (popupWindow != null) {
                        // Dismissing first fires onDismiss and resets the icon before the activity
                        // is replaced.
                        popupWindow.dismiss();
                    }
                    launchChatBotActivity(tag.toString().toLowerCase());
                }
                break;
        }
    }

    private void launchChatBotActivity(String flow) {
        Intent intent = new Intent(activity, ChatBotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("domain", domain);
        bundle.putInt("education_level", level);
        bundle.putString("SelectedFlow", flow);
        intent.putExtras(bundle);
        // The current activity is finished so the new instance with the selected flow replaces it.
        activity.finish();
        activity.startActivity(intent);
    }
}
