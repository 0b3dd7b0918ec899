/*
 * Android screen that shows the details of one degree. onCreate first reads the DegreeBean, domain
 * and level from the intent extras. When a bean is present it fills three layout containers in
 * code with mode-of-study durations, course fee rows and eligibility text, and fires a GTM screen
 * event. It then sets the toolbar title. Each section hides its container when it has nothing to
 * show, and the helper methods at the end build the rows, text views and dividers those sections
 * add.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.DegreeBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class DegreeViewActivity extends BaseActivity {

    /**
     * Sent as the screen name in the GTM event; the extras key for the bean in getIntentValues is
     * the same text, but written as its own literal.
     */
    public static final String SCREEN_ID = "Degree view";

    private final String LOG_TAG = "DegreeView";

    /**
     * Stays 0 when there is no intent or no extras, and becomes -1 when the bundle lacks "domain";
     * setGtmEvents maps any nonzero value through MappingUtils.
     */
    private int domainValue;
    /**
     * Read from "education_level" with -1 as the default when that extra is absent.
     */
    private int levelValue;
    private DegreeBean bean;
    private Bundle bundle;
    /**
     * Counts course fee rows actually drawn by the row-building addCourseFee; the list overload
     * reads it afterwards to decide whether to hide the fee section.
     */
    int counter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_degree_view);
        // Must run before setData, setGtmEvents and setToolBar, because all three read the fields
        // it assigns.
        getIntentValues();
        // Without a bean no section is filled and no GTM event is sent, so the containers keep
        // whatever the inflated layout holds.
        if (bean != null) {
            setData(bean);
            setGtmEvents();
        }
        // Runs whether or not a bean was found; setToolBar checks for null itself.
        setToolBar();
    }

    /*
     * This function is responsible to fire GTM events
     * */
    private void setGtmEvents() {
        String screenLabel;
        // The GTM label prefers the full degree name and falls back to the short name without
        // checking it.
        if (StringUtils.isTextValid(bean.getDegreeFullName())) {
            screenLabel = bean.getDegreeFullName();
        } else {
            screenLabel = bean.getDegreeName();
        }
        if (domainValue != 0) {
            GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, MappingUtils.getDomainString(domainValue, this), "", screenLabel, "");
        } else {
            GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", screenLabel, "");
        }
    }

    /*
     * This method is responsible to set toolbar properties
     * */
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title view sits inside the toolbar layout; if neither name is valid its text is left
        // as inflated.
        TextView txtDegreeName = (TextView) toolbar.findViewById(R.id.txtDegreeName);
        Typeface typeface = TypefaceUtils.getRobotoMedium(this);
        txtDegreeName.setTypeface(typeface, Typeface.NORMAL);
        if (bean != null) {
            String degreeName = bean.getDegreeName();
            String degreeFullName = bean.getDegreeFullName();
            if (StringUtils.isTextValid(degreeFullName)) {
                txtDegreeName.setText(degreeFullName);
            } else if (StringUtils.isTextValid(degreeName)) {
                txtDegreeName.setText(degreeName);
            }
        }

    }

    /*
     * This method is responsible to get values from intent and initiate variable accordingly
     * */
    private void getIntentValues() {
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                domainValue = bundle.getInt("domain", -1);
                levelValue = bundle.getInt("education_level", -1);
                // The cast throws ClassCastException if the extra under this key holds some other
                // Serializable type.
                bean = (DegreeBean) bundle.getSerializable("Degree view");
            }
        }
    }

    //click event on back press button
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /*
     * This method will handle click on Action bar menu item
     * @param MenuItem which is clicked by user
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home/up arrow is routed to onBackPressed so it leaves the screen
            // the same way the system back key does.
            case android.R.id.home:
                //Back press from Action Bar
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each section filler below handles its own empty case by hiding its container, so the
     * headings only get their font here.
     */
    private void setData(DegreeBean bean) {
        LinearLayout layoutModeContainer = (LinearLayout) findViewById(R.id.layout_mode_container);
        LinearLayout layoutCourseContainer = (LinearLayout) findViewById(R.id.layout_course_container);
        LinearLayout layoutEligibilityContainer = (LinearLayout) findViewById(R.id.layout_eligibility_container);
        TextView textModeHeading = (TextView) findViewById(R.id.heading_mode);
        textModeHeading.setTypeface(TypefaceUtils.getRobotoMedium(this));
        TextView textCourseFeeHeading = (TextView) findViewById(R.id.heading_Coursefee);
        textCourseFeeHeading.setTypeface(TypefaceUtils.getRobotoMedium(this));
        TextView textEligibilityHeading = (TextView) findViewById(R.id.heading_eligibility);
        textEligibilityHeading.setTypeface(TypefaceUtils.getRobotoMedium(this));
        addModeOfDegree(layoutModeContainer, bean.getDegreeModeMap());
        addCourseFee(layoutCourseContainer, bean.getCourseFeeArrayList());
        addEligibility(layoutEligibilityContainer, bean.getEligibility());
    }

    /**
     * Walks the map in insertion order; each key with a non-empty value becomes one row, with the
     * key beside a bullet and the value read as months and shown in years. A value that is not
     * numeric makes Float.parseFloat throw NumberFormatException.
     */
    private void addModeOfDegree(LinearLayout layoutModeContainer, LinkedHashMap<String, String> degreeModeMap) {
        float value;
        // Counts rows added; a null or empty map, or one with only empty values, leaves it 0 and
        // hides the section.
        int visibility=0;
        if (degreeModeMap != null && degreeModeMap.size() > 0) {
            ArrayList<String> keyList = new ArrayList<>(degreeModeMap.keySet());
            for (int count = 0; count < keyList.size(); count++) {
                String key = keyList.get(count);
                String valueTemp = degreeModeMap.get(key);
                Utils.printLog(LOG_TAG, "key..." + key + "  value...." + valueTemp);
                if (StringUtils.isTextValid(valueTemp)) {
                    //check for visibility of view
                    visibility++;
                    //add linear layout
                    LinearLayout layoutMain = addLinearLayout(LinearLayout.HORIZONTAL);
                    layoutModeContainer.addView(layoutMain);
                    //add text view for key
                    TextView textKey = addTextView(TypefaceUtils.getRobotoRegular(this), 14, R.drawable.shape_circle, -1, 0.3f, key, R.color.color_black_6, 7);
                    //add text view for value
                    // compute value and string formate
                    value = Float.parseFloat(valueTemp);
                    // For example "18" gives 1.5 and "13" gives about 1.083.
                    value = value / 12f;            // Convert month to year
                    // 1.083 becomes 1.1 and 1.5 stays 1.5.
                    value = round(value, 1);        // Convert into single decimal place
                    String finalValue = null;
                    // Exactly 1 is not more than 1, so "12" reads "1.0 Year", "6" reads "0.5 Year"
                    // and "18" reads "1.5 Years".
                    if(value > 1){
                        finalValue = value+" Years";
                    } else {
                        finalValue = value+" Year";
                    }
                    // The key takes 0.3 and the value 0.7 of the row's width, because addTextView
                    // gives weighted views zero width.
                    TextView textValue = addTextView(TypefaceUtils.getRobotoRegular(this), 10, -1, -1, 0.7f, " -    " + finalValue, R.color.color_black_5, 7);
                    layoutMain.addView(textKey);
                    layoutMain.addView(textValue);
                }
            }
            // add horizontal view
            addHorizontalLine(layoutModeContainer, 12);
        }
        // One divider is added after all rows only when the map was non-empty.
        if (visibility == 0) {
            layoutModeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * When there are more than two entries and the first two carry the same non-empty fee text
     * (case ignored), only one row is drawn, using the third entry's state and college with the
     * first entry's fee. For example, [50000, 50000, 20000] shows a single "50000 INR" row with
     * the third entry's icon and college. Otherwise each entry gets its own row with its own fee.
     */
    private void addCourseFee(LinearLayout layoutCourseContainer, ArrayList<DegreeBean.CourseFee> courseFeeArrayList) {
        // check for courseFeeArrayList
        if (courseFeeArrayList != null && courseFeeArrayList.size() > 0) {
            Utils.printLog(LOG_TAG, "courselist size" + courseFeeArrayList.size());
            // check for maximum and minimum value
            if (courseFeeArrayList.size() > 2) {
                DegreeBean.CourseFee courseFeeMaximum = courseFeeArrayList.get(0);
                DegreeBean.CourseFee courseFeeDefault = courseFeeArrayList.get(1);
                if (courseFeeMaximum != null && StringUtils.isTextValid(courseFeeMaximum.getFee()) && null != courseFeeDefault && StringUtils.isTextValid(courseFeeDefault.getFee())
                        && courseFeeMaximum.getFee().equalsIgnoreCase(courseFeeDefault.getFee())) {
                    addCourseFee(layoutCourseContainer, courseFeeArrayList.get(2), courseFeeMaximum.getFee());
                    return;
                }
            }
            for (int i = 0; i < courseFeeArrayList.size(); i++) {
                addCourseFee(layoutCourseContainer, courseFeeArrayList.get(i), courseFeeArrayList.get(i).getFee());
            }
        }
        // Reached after the loop, or when the list is null or empty; an early return above skips
        // it, but that path has already drawn a row.
        if(counter==0){
            layoutCourseContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Skips a null entry or an empty fee without counting it. Each accepted row is added to the
     * container and followed by a 1dp divider, so the container alternates row, line, row, line.
     */
    private void addCourseFee(LinearLayout layoutCourseContainer, DegreeBean.CourseFee courseFee, String fees) {
        Utils.printLog(LOG_TAG, "add course fee");
        if (courseFee != null && StringUtils.isTextValid(fees)) {
            //add linear layout
            counter++;
            LinearLayout layoutMain = addLinearLayout(LinearLayout.HORIZONTAL);
            layoutMain.setPadding(0, Utils.dpToPx(7), 0, 0);
            layoutMain.setGravity(Gravity.CENTER);
            layoutCourseContainer.addView(layoutMain);
            // add horizontal view
            addHorizontalLine(layoutCourseContainer, 12);
            // add layout for star and text of max,min and avg
            if (StringUtils.isTextValid(courseFee.getState())) {
                LinearLayout layoutState = new LinearLayout(this);
                layoutState.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 0.2f;
                layoutState.setLayoutParams(layoutParams);
                layoutMain.addView(layoutState);
                // add image view
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParamsImageView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParamsImageView);
                layoutState.addView(imageView);
                //add text view
                TextView textState = addTextView(TypefaceUtils.getRobotoRegular(this), 10, -1, -1, -1, "", R.color.color_black_5, 0);
                layoutState.addView(textState);
                // set data based on value and text
                Utils.printLog(LOG_TAG, "state" + courseFee.getState());
                // Matching is exact and case-sensitive; any other state leaves the column with an
                // empty icon and a blank label.
                switch (courseFee.getState()) {
                    case "min":
                        imageView.setImageResource(R.drawable.minimum_fee);
                        textState.setText("Minimum");
                        break;
                    case "max":
                        imageView.setImageResource(R.drawable.maximum_fee);
                        textState.setText("Maximum");
                        break;
                    case "mode":
                        imageView.setImageResource(R.drawable.average_fee);
                        textState.setText("Average");
                        break;
                }
            }
            // add text fee amount
            TextView textFees = addTextView(TypefaceUtils.getRobotoRegular(this), 14, -1, -1, 0.3f, "", R.color.color_black_6, 0);
            textFees.setGravity(Gravity.CENTER);
            layoutMain.addView(textFees);
            // Repeats the outer check on fees, so within this block the amount is set whenever the
            // row exists.
            if (StringUtils.isTextValid(fees)) {
                textFees.setText(fees + " INR");
            }
            // add college name
            TextView textCollegeName = addTextView(TypefaceUtils.getRobotoRegular(this), 10, -1, -1, .5f, "", R.color.color_black_5, 0);
            textCollegeName.setGravity(Gravity.CENTER);
            layoutMain.addView(textCollegeName);
            if (StringUtils.isTextValid(courseFee.getCollegeName())) {
                textCollegeName.setText(courseFee.getCollegeName());
            }
        }

    }


    /**
     * Non-empty eligibility is rendered through Utils.getRichSpannedString as a single full-width
     * text view; otherwise the whole section is hidden.
     */
    private void addEligibility(LinearLayout layoutEligibilityContainer, String eligibility) {
        if (StringUtils.isTextValid(eligibility)) {
            // add text view
            TextView textEligibility = addTextView(TypefaceUtils.getRobotoRegular(this), 14, -1, -1, -1, "", R.color.color_black_6, 8);
            layoutEligibilityContainer.addView(textEligibility);
            textEligibility.setText(Utils.getRichSpannedString(this, eligibility));
        } else {
            layoutEligibilityContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Full-width, wrap-height container; callers set the padding and gravity themselves.
     */
    private LinearLayout addLinearLayout(int orientation) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(orientation);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    /**
     * A weight of -1 means full width with no weight; any other weight gives width 0 so
     * LinearLayout shares space by weight. Drawable ids of -1 mean none, and topMargin is in dp.
     * The text colour is fixed to color_black_6 rather than taken from the color argument.
     */
    private TextView addTextView(Typeface typeface, int textSize, int drawableStartResource, int drawableEndResource, float weight, String text, int color, int topMargin) {
        LinearLayout.LayoutParams layoutParamsText;
        if (weight != -1) {
            layoutParamsText = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsText.weight = weight;
        } else {
            layoutParamsText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParamsText.topMargin = Utils.dpToPx(topMargin);
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParamsText);
        textView.setTypeface(typeface, Typeface.NORMAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        if (StringUtils.isTextValid(text)) {
            textView.setText(text);
        }
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_black_6));
        if (drawableStartResource != -1) {
            // The start resource must be a GradientDrawable, or the cast throws; it is redrawn as
            // a grey 4x4 dp shape through ShapeDrawable.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this, drawableStartResource);
            textView.setCompoundDrawablesWithIntrinsicBounds(new ShapeDrawable()
                            .setGradientDrawable(drawable)
                            .shapeColor(ContextCompat.getColor(this, R.color.color_grey_5))
                            .width(Utils.dpToPx(4))
                            .height(Utils.dpToPx(4))
                            .createShape(this),
                    null, null, null);
            textView.setCompoundDrawablePadding(Utils.dpToPx(5));
        }
        if (drawableEndResource != -1) {
            // Each call to setCompoundDrawablesWithIntrinsicBounds sets all four sides, so passing
            // both ids would keep only this end drawable; current callers pass at most the start
            // one.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, drawableEndResource),
                    null);
            textView.setCompoundDrawablePadding(Utils.dpToPx(5));
        }
        return textView;
    }

    /**
     * Adds a full-width 1dp grey line to the given container, with the same dp margin above and
     * below.
     */
    private void addHorizontalLine(LinearLayout layoutModeContainer, int margin) {
        View viewHorizontal = new View(this);
        LinearLayout.LayoutParams layoutParamsHorizontal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1));
        layoutParamsHorizontal.topMargin = Utils.dpToPx(margin);
        layoutParamsHorizontal.bottomMargin = layoutParamsHorizontal.topMargin;
        viewHorizontal.setLayoutParams(layoutParamsHorizontal);
        viewHorizontal.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_grey_1));
        layoutModeContainer.addView(viewHorizontal);
    }

    private float round(float d, int decimalPlace) {
        // Going through Float.toString makes rounding act on the printed digits rather than the
        // float's binary expansion. For example, 0.35f is stored just below 0.35: this route
        // rounds it half-up to 0.4, whereas the exact binary value would round to 0.3.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        // The result is turned back into the nearest float, so 1.1 prints as "1.1" when
        // concatenated.
        return bd.floatValue();
    }

}
