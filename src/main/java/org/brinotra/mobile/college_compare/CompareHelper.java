/*
 * Builds the views for a two-column comparison screen. Each row method inflates the same
 * result-block layout, gives the title a semibold typeface and a caller-given top padding, fills
 * the left and right blocks from the two per-side values, and turns off the appearing animation on
 * the row. The text-view factories create every cell and turn a missing value into a large centred
 * dash, so an empty side still shows something. A row gets the tag Boolean true only when both
 * sides hold the same value, so its tag records whether the two sides matched. Cutoff beans become
 * string lists in getCutoffStringList, are laid out by createCutoffView and compared by
 * isCutofflistSame. All methods are static and share no state.
 */
package org.brinotra.mobile.college_compare;

import static org.brinotra.mobile.util.StringUtils.isTextValid;
import static org.brinotra.mobile.util.Utils.dpToPx;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeViewDataParser;
import org.brinotra.mobile.college_compare.models.CollegeCompareResultBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;
import org.brinotra.mobile.views.uicomponent.TintableImageView;

public class CompareHelper {

    public static final String KEY_LOWEST_PACKAGE = "Lowest Package";
    public static final String KEY_HIGHEST_PACKAGE = "Highest Package";
    public static final String KEY_HIGHEST_INTERNATION_PACKAGE = "Highest International Package";
    public static final String KEY_AVERAGE_PACKAGE = "Average Package";
    public static final String KEY_TOP_RECRUITERS = "Top Recruiters";


    /**
     * Delegates to the ShapeDrawable builder: it sets shape type, fill colour and corner radius in
     * that order, then creates the drawable against the activity.
     */
    public static GradientDrawable getShapeDrawable(BaseActivity activity, int shapeType, int color, int cornerRadius) {
        return new ShapeDrawable().shapeType(shapeType).shapeColor(color).cornerRadius(cornerRadius).createShape(activity);
    }

    /**
     * Returns the dotted rectangle resource with its stroke recoloured. The cast assumes the
     * resource inflates to a GradientDrawable, and a different drawable type would throw
     * ClassCastException.
     */
    public static GradientDrawable getDottedShapeDrawable(BaseActivity activity, int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.drawable_shape_dotted_rect_shape);
        // Drawables loaded from the same resource share their constant state, so mutating first
        // keeps the new stroke from changing every other use of this resource.
        gradientDrawable.mutate();
        // Stroke is 1dp wide, with dashes 5dp long and gaps 3dp long.
        gradientDrawable.setStroke(dpToPx(1), color, dpToPx(5), dpToPx(3));
        return gradientDrawable;
    }

    /**
     * Returns the dotted line resource unchanged, but mutated so that callers can recolour or
     * resize it without touching other users of the same resource.
     */
    public static GradientDrawable getDottedLine(BaseActivity activity) {
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.drawable_shape_dotted_line);
        gradientDrawable.mutate();
        return gradientDrawable;
    }

    /**
     * Convenience overload that never forces all caps.
     */
    public static TextView getTextView(BaseActivity activity, int textSizeSP, int textColorId, String textString,
                                       Typeface typeface) {
        return getTextView(activity, textSizeSP, textColorId, textString, typeface, false);
    }


    /**
     * Builds a standalone TextView for a comparison cell. When isTextValid rejects the text, a
     * centred "-" at 20sp replaces it and overrides the requested size, so a missing value still
     * reads as a visible placeholder.
     */
    public static TextView getTextView(BaseActivity activity, int textSizeSP, int textColorId, String textString,
                                       Typeface typeface, boolean isAllCaps) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
        textView.setTextColor(ContextCompat.getColor(activity, textColorId));
        textView.setTypeface(typeface);
        // All caps is only switched on here and never switched off, so the view keeps the platform
        // default when the flag is false.
        if (isAllCaps)
            textView.setAllCaps(isAllCaps);
        if (isTextValid(textString))
            textView.setText(textString);
        else {
            // The placeholder path sets the size a second time, so for this case the textSizeSP
            // argument is discarded.
            textView.setText("-");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setGravity(Gravity.CENTER);
        }
        return textView;
    }


    /**
     * Same placeholder rule as getTextView, but the only check is null: a non-null empty
     * SpannableString is shown as-is with no dash.
     */
    public static TextView getSpannableTextView(BaseActivity activity, int textSizeSP, int textColorId, SpannableString spannableString,
                                                Typeface typeface) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
        textView.setTextColor(ContextCompat.getColor(activity, textColorId));
        textView.setTypeface(typeface);
        if (spannableString != null)
            textView.setText(spannableString);
        else {
            textView.setText("-");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setGravity(Gravity.CENTER);
        }
        return textView;
    }

    /**
     * Builds one insight line: a thin green bar 2dp wide, 5dp to the left of grey 12sp text,
     * inside a horizontal row.
     */
    public static LinearLayout getInsightView(BaseActivity activity, String textString, boolean isLast) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        // The margin is written after setLayoutParams, but the row holds this same params object,
        // so the change still applies. Every row except the last gets 15dp of space below it.
        if (!isLast)
            layoutParams.bottomMargin = dpToPx(15);

        final View view = new View(activity);
        // The 15dp height is only a starting value until the layout listener below resizes the
        // bar.
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(dpToPx(2), dpToPx(15));
        viewLayoutParams.rightMargin = dpToPx(5);
        view.setLayoutParams(viewLayoutParams);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_green_10));

        TextView textView = getTextView(activity, 12, R.color.color_grey, textString,
                TypefaceUtils.getOpenSens(activity));

        final LinearLayout linearLayoutFinal = linearLayout;

        // Stretch the side bar to the full height of the laid-out row
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // After the first layout pass the row's measured height is known, so the bar is
                // stretched to match it. For example, text that wraps to three lines makes the bar
                // as tall as all three lines.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = linearLayoutFinal.getHeight();
                view.setLayoutParams(params);
                // Removing the listener makes the resize run once, which stops the layout change
                // it triggers from firing the listener again without end.
                linearLayoutFinal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        linearLayout.addView(view);
        linearLayout.addView(textView);

        return linearLayout;
    }

    /**
     * Builds a row with one plain text value per side. Neither text may be null unless isTextValid
     * handles null, because the equality check below calls equalsIgnoreCase on textString1.
     */
    public static RelativeLayout getRow(BaseActivity activity, String title, String textString1,
                                        String textString2, boolean isAllCaps, int topSpacing) {

        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_content_compare_result_block, null, false);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llBlock1 = (LinearLayout) row.findViewById(R.id.ll_block1);
        LinearLayout llBlock2 = (LinearLayout) row.findViewById(R.id.ll_block2);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tv_title.setPadding(0, topSpacing, 0, 0);
        tv_title.setText(title);


        TextView textView1 = getTextView(activity, 12, R.color.color_grey_19, textString1,
                TypefaceUtils.getOpenSens(activity), isAllCaps);
        TextView textView2 = getTextView(activity, 12, R.color.color_grey_19, textString2,
                TypefaceUtils.getOpenSens(activity), isAllCaps);

        llBlock1.addView(textView1);
        llBlock2.addView(textView2);

        llBlock1.setPadding(0, dpToPx(7), dpToPx(5), dpToPx(8));
        llBlock2.setPadding(dpToPx(15), dpToPx(7), 0, dpToPx(8));

        // A row counts as matching only when both values are valid and equal ignoring case, so
        // "B.Tech" and "b.tech" match. If either side is a placeholder dash, the tag stays null.
        if (isTextValid(textString1) && isTextValid(textString2) && textString1.equalsIgnoreCase(textString2)) {
            row.setTag(true);
        }

        // With APPEARING disabled, views added to the row later show up at once, while the other
        // transition types keep the LayoutTransition defaults. Every row builder in this class
        // repeats this step.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        row.setLayoutTransition(layoutTransition);

        return row;
    }


    /**
     * Builds a row whose two cells are styled spans that can be clicked. Each cell carries its
     * side's college id, and a click opens that college's view with the given domain and level.
     */
    public static RelativeLayout getRow(final BaseActivity activity, String title, SpannableString textString1,
                                        SpannableString textString2, int textString1CollegeId, int textString2CollegeId,
                                        int topSpacing, final int domain, final int level) {

        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_content_compare_result_block, null, false);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llBlock1 = (LinearLayout) row.findViewById(R.id.ll_block1);
        LinearLayout llBlock2 = (LinearLayout) row.findViewById(R.id.ll_block2);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tv_title.setPadding(0, topSpacing, 0, 0);
        tv_title.setText(title);


        TextView textView1 = getSpannableTextView(activity, 12, R.color.color_grey_19, textString1,
                TypefaceUtils.getOpenSens(activity));
        TextView textView2 = getSpannableTextView(activity, 12, R.color.color_grey_19, textString2,
                TypefaceUtils.getOpenSens(activity));

        // The ids are autoboxed into Integer tags. One listener serves both cells and finds out
        // which college was clicked from the tag of the view it receives.
        textView1.setTag(textString1CollegeId);
        textView2.setTag(textString2CollegeId);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object data = view.getTag();

                //android default value of a tag is null so we need to ensure that some value is set
                //null values cannot be literally unboxed
                if (data != null) {
                    // The tag must be an Integer. The int cast unboxes it and would throw
                    // ClassCastException for any other type.
                    final int collegeId = (int) data;
                    CollegeViewActivity.launchCollegeView(activity, -1, collegeId, domain, level);
                }

            }
        };

        textView1.setOnClickListener(onClickListener);
        textView2.setOnClickListener(onClickListener);


        llBlock1.addView(textView1);
        llBlock2.addView(textView2);

        llBlock1.setPadding(0, dpToPx(7), dpToPx(5), dpToPx(8));
        llBlock2.setPadding(dpToPx(15), dpToPx(7), 0, dpToPx(8));

        // Compared with SpannableString.equals, not equalsIgnoreCase as in the String overload. A
        // null first side never matches.
        if (textString1 != null && textString1.equals(textString2)) {
            row.setTag(true);
        }

        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        row.setLayoutTransition(layoutTransition);

        return row;
    }

    /**
     * Builds a row where each side shows a main value with a smaller grey sub-line under it. The
     * views are built for all four strings, but a sub-line is only attached when its main text is
     * non-null.
     */
    public static RelativeLayout getMultiLineRow(BaseActivity activity, String title, String textString1,
                                                 String textString2, String subTextString1,
                                                 String subTextString2, boolean isAllCaps, int topSpacing) {

        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_content_compare_result_block, null, false);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llBlock1 = (LinearLayout) row.findViewById(R.id.ll_block1);
        LinearLayout llBlock2 = (LinearLayout) row.findViewById(R.id.ll_block2);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tv_title.setPadding(0, topSpacing, 0, 0);
        tv_title.setText(title);


        TextView textView1 = getTextView(activity, 12, R.color.color_grey_19, textString1,
                TypefaceUtils.getOpenSens(activity), isAllCaps);
        TextView textView2 = getTextView(activity, 12, R.color.color_grey_19, textString2,
                TypefaceUtils.getOpenSens(activity), isAllCaps);


        TextView subTextView1 = getTextView(activity, 10, R.color.color_grey, subTextString1,
                TypefaceUtils.getOpenSens(activity));
        TextView subTextView2 = getTextView(activity, 10, R.color.color_grey, subTextString2,
                TypefaceUtils.getOpenSens(activity));


        // One params object is shared by both sub-lines. This is fine because neither view changes
        // it afterwards, and both get a 5dp top margin.
        LinearLayout.LayoutParams subTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        subTextLayoutParams.setMargins(0, dpToPx(5), 0, 0);
        subTextView1.setLayoutParams(subTextLayoutParams);
        subTextView2.setLayoutParams(subTextLayoutParams);


        llBlock1.addView(textView1);
        // The test is for null and not isTextValid, so an empty main text still gets its sub-line,
        // under the dash placeholder.
        if (textString1 != null)
            llBlock1.addView(subTextView1);

        llBlock2.addView(textView2);

        if (textString2 != null)
            llBlock2.addView(subTextView2);


        llBlock1.setPadding(0, dpToPx(7), dpToPx(5), dpToPx(8));
        llBlock2.setPadding(dpToPx(15), dpToPx(7), 0, dpToPx(8));

        // A match needs all four strings valid, and both the main texts and the sub-lines equal
        // ignoring case. If either sub-line is missing, the row is never tagged.
        if (isTextValid(textString1) && isTextValid(textString2) &&
                isTextValid(subTextString1) && isTextValid(subTextString2) &&
                textString1.equalsIgnoreCase(textString2) && subTextString1.equalsIgnoreCase(subTextString2)) {
            row.setTag(true);
        }

        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        row.setLayoutTransition(layoutTransition);

        return row;
    }

    /**
     * Builds a row from two lists, with one text line per list entry on each side. A null list
     * shows a centred dash, but only when the other side has entries. When both lists are null,
     * both blocks stay empty.
     */
    public static RelativeLayout getMultiLineRow(BaseActivity activity, String title, ArrayList<String> textString1,
                                                 ArrayList<String> textString2, boolean isAllCaps, int topSpacing) {

        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_content_compare_result_block, null, false);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llBlock1 = (LinearLayout) row.findViewById(R.id.ll_block1);
        LinearLayout llBlock2 = (LinearLayout) row.findViewById(R.id.ll_block2);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tv_title.setPadding(0, topSpacing, 0, 0);
        tv_title.setText(title);

        llBlock1.setPadding(0, dpToPx(7), dpToPx(5), dpToPx(8));
        llBlock2.setPadding(dpToPx(15), dpToPx(7), 0, dpToPx(8));

        // A non-null but empty list adds nothing, and it also stops the other side from showing
        // its dash placeholder.
        if (textString1 != null) {
            for (int i = 0; i < textString1.size(); i++) {
                TextView textView1 = getTextView(activity, 12, R.color.color_grey_19, textString1.get(i),
                        TypefaceUtils.getOpenSens(activity), false);
                llBlock1.addView(textView1);
            }
        } else if (textString2 != null && !textString2.isEmpty()) {
            // "-" is passed as real text, so the 20sp size and centring are given explicitly here.
            TextView textView1 = getTextView(activity, 20, R.color.color_grey_19, "-",
                    TypefaceUtils.getOpenSens(activity), false);
            textView1.setGravity(Gravity.CENTER);
            llBlock1.addView(textView1);
        }

        if (textString2 != null) {
            for (int i = 0; i < textString2.size(); i++) {
                TextView textView2 = getTextView(activity, 12, R.color.color_grey_19, textString2.get(i),
                        TypefaceUtils.getOpenSens(activity), false);
                llBlock2.addView(textView2);
            }
        } else if (textString1 != null && !textString1.isEmpty()) {
            TextView textView2 = getTextView(activity, 20, R.color.color_grey_19, "-",
                    TypefaceUtils.getOpenSens(activity), false);
            textView2.setGravity(Gravity.CENTER);
            llBlock2.addView(textView2);
        }


        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        row.setLayoutTransition(layoutTransition);

        // Order is ignored when matching, so ["A","B"] and ["B","A"] tag the row.
        if (isCutofflistSame(textString1, textString2)) {
            row.setTag(true);
        }

        return row;
    }


    /**
     * Builds a facility row showing a tick or a cross per side. The title gets an icon chosen from
     * its own text.
     */
    public static RelativeLayout getImageRow(BaseActivity activity, String title, boolean block1Valid,
                                             boolean block2Valid, int topSpacing) {

        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_content_compare_result_block, null, false);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llBlock1 = (LinearLayout) row.findViewById(R.id.ll_block1);
        LinearLayout llBlock2 = (LinearLayout) row.findViewById(R.id.ll_block2);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tv_title.setPadding(0, topSpacing, 0, 0);
        tv_title.setText(title);

        // getIconId switches on the title, so a null title throws NullPointerException here.
        final int facilityIconId = getIconId(title);
        Drawable drawable = ContextCompat.getDrawable(activity, facilityIconId);
        // When no drawable comes back, the title is shown with no icon and no extra padding.
        if (drawable != null) {
            // The icon is placed above the title text, 5dp away from it.
            tv_title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_title.setCompoundDrawablePadding(dpToPx(5));
        }

        ImageView imageView1 = getImageView(activity, block1Valid);
        ImageView imageView2 = getImageView(activity, block2Valid);

        llBlock1.addView(imageView1);
        llBlock2.addView(imageView2);

        llBlock1.setPadding(0, dpToPx(10), dpToPx(5), dpToPx(10));
        llBlock2.setPadding(dpToPx(15), dpToPx(10), 0, dpToPx(10));

        // Only a facility present on both sides tags the row. When both sides lack it, the row
        // stays untagged even though the sides agree.
        if (block1Valid && block2Valid) {
            row.setTag(true);
        }

        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        row.setLayoutTransition(layoutTransition);

        return row;
    }

    /**
     * A valid side gets a green-tinted tick and any other side gets a red-tinted cross.
     */
    private static ImageView getImageView(BaseActivity activity, boolean isValid) {
        TintableImageView imageView = new TintableImageView(activity);
        if (isValid) {
            imageView.setImageResource(R.drawable.drawable_icon_compare_right_tick);
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.color_green_10));
        } else {
            imageView.setImageResource(R.drawable.drawable_icon_compare_cross);
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.color_red_17));
        }

        return imageView;
    }

    /**
     * Maps facility titles to their icons by exact, case-sensitive match, so "wifi" does not match
     * "Wifi".
     */
    private static int getIconId(String facilityName) {
        switch (facilityName) {
            case "Library":
                return R.drawable.icon_drawable_compare_library;
            case "Wifi":
                return R.drawable.icon_drawable_compare_wifi_campus;
            case "Transport Facility":
                return R.drawable.icon_drawable_compare_transport;
            case "Boys Hostel":
                return R.drawable.icon_drawable_compare_boys_hostel;
            case "Girls Hostel":
                return R.drawable.icon_drawable_compare_girls_hostel;
            case "Medical/Hospital":
                return R.drawable.icon_drawable_compare_hospital_medical;
            case "Sports":
                return R.drawable.icon_drawable_compare_sports_complex;
            case "Gym":
                return R.drawable.icon_drawable_compare_gym;
            case "Banks/ATMs":
                return R.drawable.icon_drawable_compare_bank_facilities;
            case "Cafeteria":
                return R.drawable.icon_drawable_compare_cafeteria;
            case "Alumni Associations":
                return R.drawable.icon_drawable_compare_alumni_associations;
            case "Auditorium":
                return R.drawable.icon_drawable_compare_auditorium;
            case "Laboratories":
                return R.drawable.icon_drawable_compare_laboratories;
        }
        // Titles not listed above are resolved by CollegeViewDataParser.
        return CollegeViewDataParser.getIconId(facilityName);
    }


    /**
     * Builds the cutoff row, adds it to cutoffRow only when a block has content, and returns
     * topSpacing: 0 if either side shows at least one cutoff line, otherwise the value passed in.
     * The title padding uses topSpace, not topSpacing.
     */
    public static int createCutoffView(BaseActivity activity, ArrayList<CollegeCompareResultBean.CutoffBean> cutoffBeans1,
                                       ArrayList<CollegeCompareResultBean.CutoffBean> cutoffBeans2,
                                       int topSpacing, LinearLayout cutoffRow, int topSpace){


        // Each list is either null or non-empty, so the isEmpty checks below only ever see a list
        // with entries.
        ArrayList<String> strings1 = getCutoffStringList(cutoffBeans1);
        ArrayList<String> strings2 = getCutoffStringList(cutoffBeans2);

        RelativeLayout row = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_content_compare_result_block, null, false);

        TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llBlock1 = (LinearLayout) row.findViewById(R.id.ll_block1);
        LinearLayout llBlock2 = (LinearLayout) row.findViewById(R.id.ll_block2);

        tv_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        tv_title.setPadding(0, topSpace, 0, 0);
        tv_title.setText("Cutoff");

        llBlock1.setPadding(0, dpToPx(7), dpToPx(5), dpToPx(8));
        llBlock2.setPadding(dpToPx(15), dpToPx(7), 0, dpToPx(8));

        // Example: side 1 has one qualifying rank bean and side 2 has none. Block 1 gets one line
        // plus a footnote, block 2 gets a dash, and the method returns 0.
        if (strings1 != null) {
            for (int i = 0; i < strings1.size(); i++) {
                TextView textView1 = getTextView(activity, 12, R.color.color_grey_19, strings1.get(i),
                        TypefaceUtils.getOpenSens(activity), false);
                llBlock1.addView(textView1);
                // Clearing topSpacing is how the return value reports that a cutoff line was
                // drawn.
                topSpacing = 0;
            }
        } else if (strings2 != null && !strings2.isEmpty()) {
            TextView textView1 = getTextView(activity, 20, R.color.color_grey_19, "-",
                    TypefaceUtils.getOpenSens(activity), false);
            textView1.setGravity(Gravity.CENTER);
            llBlock1.addView(textView1);
        }

        final LinearLayout.LayoutParams subTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        subTextLayoutParams.setMargins(0, dpToPx(5), 0, 0);

        // The footnote is added only when the block's first child is a real cutoff line and not
        // the dash placeholder. Cutoff strings always contain " (", so they can never equal "-".
        if(llBlock1.getChildCount() > 0 && !((TextView) llBlock1.getChildAt(0)).getText().toString().equalsIgnoreCase("-")) {
            TextView subTextView1 = getTextView(activity, 10, R.color.color_grey, "*Cut-off Rank for General Category",
                    TypefaceUtils.getOpenSens(activity));
            subTextView1.setLayoutParams(subTextLayoutParams);
            llBlock1.addView(subTextView1);
        }

        if (strings2 != null) {
            for (int i = 0; i < strings2.size(); i++) {
                TextView textView2 = getTextView(activity, 12, R.color.color_grey_19, strings2.get(i),
                        TypefaceUtils.getOpenSens(activity), false);
                llBlock2.addView(textView2);
                topSpacing = 0;
            }
        } else if (strings1 != null && !strings1.isEmpty()) {
            TextView textView2 = getTextView(activity, 20, R.color.color_grey_19, "-",
                    TypefaceUtils.getOpenSens(activity), false);
            textView2.setGravity(Gravity.CENTER);
            llBlock2.addView(textView2);
        }

        if(llBlock2.getChildCount() > 0 && !((TextView) llBlock2.getChildAt(0)).getText().toString().equalsIgnoreCase("-")) {
            TextView subTextView2 = getTextView(activity, 10, R.color.color_grey, "*Cut-off Rank for General Category",
                    TypefaceUtils.getOpenSens(activity));
            subTextView2.setLayoutParams(subTextLayoutParams);
            llBlock2.addView(subTextView2);
        }

        // When both sides have no qualifying cutoffs, neither block has children and the row is
        // never added. The transition and tag below are still set on the row that was not added.
        if(llBlock1.getChildCount() > 0 || llBlock2.getChildCount() > 0) {
            cutoffRow.addView(row);
        }

        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        row.setLayoutTransition(layoutTransition);

        // A row tagged while still unadded is harmless, because no view ever shows it.
        if (isCutofflistSame(strings1, strings2)) {
            row.setTag(true);
        }

        // The caller gets back 0 when a line was drawn, or its own value unchanged when none was.
        return topSpacing;
    }

    /**
     * Returns false when either list is null, then compares sizes and checks that every entry of
     * the second list is in a set built from the first. Matching is case-sensitive.
     */
    private static boolean isCutofflistSame(ArrayList<String> strings1, ArrayList<String> strings2) {
        if(strings1 == null || strings2 == null)
            return false;

        if(strings1.size() != strings2.size())
            return false;

        // Because a set is used, counts of repeats are not compared: ["A","B"] and ["A","A"] have
        // equal size and both "A"s are found, so they count as the same.
        Set<String> set1 = new HashSet<>();
        set1.addAll(strings1);

        for(int i = 0; i < strings2.size(); i++)
        {
            if(!set1.contains(strings2.get(i)))
                return false;
        }

        return true;
    }


    /**
     * Turns cutoff beans into display lines. Returns null for a null input and also when no bean
     * qualifies, so callers never get an empty list.
     */
    private static ArrayList<String> getCutoffStringList(ArrayList<CollegeCompareResultBean.CutoffBean> cutoffBeans) {

        if(cutoffBeans == null)
        return null;

        ArrayList<String> stringArrayList = null;

        for(int i = 0; i < cutoffBeans.size(); i++)
        {
            CollegeCompareResultBean.CutoffBean cutoffBean = cutoffBeans.get(i);
            // Only positive cutoffs whose type equals "rank", ignoring case, are kept. Other types
            // and zero or negative values are dropped without notice.
            if(cutoffBean.getCutoff() > 0 && isTextValid(cutoffBean.getCutoff_type()) &&
                    cutoffBean.getCutoff_type().equalsIgnoreCase("rank"))
            {
                // The list is created on the first qualifying bean, which is what lets the method
                // return null when no bean qualifies.
                if(stringArrayList == null)
                {
                    stringArrayList = new ArrayList<>();
                }

                // Each line is the cutoff value followed by the exam name in parentheses. A null
                // exam name is concatenated as the text "null".
                stringArrayList.add(cutoffBean.getCutoff() + " (" + cutoffBean.getExam_name() + ")");

            }
        }
        return stringArrayList;
    }


    /**
     * Returns a string coloured and set in semibold over its whole length, or null when
     * isTextValid rejects the input. getSpannableTextView then shows that null as a dash.
     */
    public static SpannableString getSpanableEntityString(BaseActivity activity, String entityString) {
        SpannableString spannableString = null;
        if (isTextValid(entityString)) {
            spannableString = new SpannableString(entityString);

            // Span to set text color to some RGB value
            final ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_blue_16));

            // Set the text color for the whole string
            spannableString.setSpan(fcs, 0, entityString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // make it also semi-bold
            spannableString.setSpan(TypefaceUtils.getTypefaceSpan_OpenSensSemiBold(activity), 0, entityString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does not
        // take on the colour or weight.
        return spannableString;
    }

    /**
     * Joins the exam names with ", ". For example, names A and B give "A, B". A null list or an
     * empty list both give null.
     */
    public static String getExamName(ArrayList<CollegeCompareResultBean.ExamBean> examBeans){
        if(examBeans == null)
            return null;

        String exams = null;
        for(int i = 0; i < examBeans.size(); i++)
        {
            CollegeCompareResultBean.ExamBean examBean = examBeans.get(i);
            // The first name starts the string and later names are appended, so no separator comes
            // before the first name.
            if(exams == null)
            {
                exams = examBean.getExam_name();
            }else{
                exams += examBean.getExam_name();
            }

            // The separator is added after every entry except the last, which avoids a trailing ",
            // ".
            if(i != examBeans.size() - 1)
            {
                exams += ", ";
            }
        }

        return exams;
    }

}
