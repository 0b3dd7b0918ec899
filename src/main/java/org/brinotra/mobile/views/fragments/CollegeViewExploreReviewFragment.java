/*
 * Shows a college's review analysis: a filter picker, an overall rating block with per-category
 * bars, a recommendation up/down percentage and average ratings per aspect. The four maps come
 * either as JSON strings in the fragment arguments, decoded in onCreate, or from the first server
 * answer; either way the four set...Container methods and setReviewPicker build the sections once.
 * Picking a filter or pressing Retry sends a JSON request through the presenter, which reports
 * back through startProgress, onResponse, onError and stopProgress. Once filterKeySet exists,
 * onResponse clears and refills the rating bars in place instead of building the sections again.
 */
package org.brinotra.mobile.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeViewReviewDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.CollegeViewReviewsPresenter;
import org.brinotra.mobile.presenters.impl.CollegeViewReviewPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.SpannableBuilder;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewReviewDetailActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * Retained across configuration changes, so the maps, selectedFilter, filterKeySet and
 * totalReviews outlive the activity, while the views, the activity reference and the progress
 * dialog are set up again in onActivityCreated.
 */
public class CollegeViewExploreReviewFragment extends Fragment implements ResponseListener {

    /**
     * Bar colours for the overall map's category rows, cycled by row position in
     * addLayoutToParent; the headline row uses blue instead.
     */
    private static final int[] PROGRESS_COLOR_CODE = new int[]{Color.parseColor("#00ac54"), Color.parseColor("#96ac00"), Color.parseColor("#d6c009"), Color.parseColor("#d87823"), Color.parseColor("#d82523")};
    /**
     * Argument keys whose values are JSON objects of string to string; getDataFromBundle decodes
     * each into one map, and a missing key leaves that map null so its section is hidden.
     */
    public static final String KEY_REVIEW_RECOMMENDED_MAP = "recommended_map";
    public static final String KEY_REVIEW_AVG_RATING_MAP = "avg_rating_map";
    public static final String KEY_REVIEW_FILTER_MAP = "filter_map";
    public static final String KEY_REVIEW_OVERALL_RATING_MAP = "overall_rating_map";
    private static final String LOG_TAG = "CollegeViewExploreReviewFragment";
    private static final String SCREEN_ID = "CollegeView - Reviews Analysis";
    private static final String KEY_FILTER = "filter";
    private String collegeNid;

    private String collegeName = "";
    private LinkedHashMap<String, String> reviewRecommendedMap;
    private LinkedHashMap<String, String> reviewFilterMap;
    private LinkedHashMap<String, String> reviewAverageRatingMap;
    private LinkedHashMap<String, String> reviewOverallRatingMap;
    private AlertDialog alertDialog;
    private View mRootView;
    private RelativeLayout layout_error_Container;
    private CustomProgressDialog progressDialog;
    private CollegeViewReviewDetailActivity mActivity;
    private CollegeViewReviewsPresenter mPresenter;
    /**
     * Filter key sent with each request; it stays null until the user picks a filter, so the first
     * request and any Retry before a pick send a null filter.
     */
    private String selectedFilter;
    private int domain;
    private TextView errorMsg;
    private SpannableBuilder spannableBuilder;
    /**
     * Number parsed from the "all" filter label; non-out-of-five bars are divided by it, and it is
     * set only in setReviewPicker.
     */
    private int totalReviews;
    /**
     * Filter keys in the same order as the picker's labels, so a dialog index maps straight to a
     * key; it stays null until the picker is built, and onResponse uses that to tell a first build
     * from a refresh.
     */
    private ArrayList<String> filterKeySet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataFromBundle();
        // A retained fragment does not get onCreate again on recreation, so the arguments are
        // decoded only once.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_layout_college_view_explore_review, container, false);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the dialog again on return when the presenter still reports a subscription, since
        // onPause dismissed it.
        if (mPresenter != null && !mPresenter.isUnSubscribe()) {
            startProgress();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = (CollegeViewReviewDetailActivity) getActivity();
        // Dropped so startProgress creates a new dialog bound to the new activity instead of
        // reusing one made for a destroyed activity.
        progressDialog = null;
        // One builder shared by getSpanForFilter, which swaps its text for each label.
        spannableBuilder = SpannableBuilder.getBuilderForSingleTextWithBreakPoint("");
        mPresenter = new CollegeViewReviewPresenterImpl(this);
         Bundle arguments = getArguments();
        if (arguments != null) {
            // Read before any request below, because getFilterJson writes this domain into every
            // request body.
            domain = arguments.getInt("domain");
        }
        Utils.printLog("DomainLevel","CollegeViewExploreReviewFragment Domain : "+domain);
        GTMUtils.gtmScreenTypeEvent(mActivity, SCREEN_ID, "", "", collegeName, "");

        layout_error_Container = (RelativeLayout) mRootView.findViewById(R.id.error_container);
        errorMsg = (TextView) mRootView.findViewById(R.id.error_msg);
        Button errorBtn = (Button) mRootView.findViewById(R.id.error_button);
        errorMsg.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        errorBtn.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        // Retry repeats the last request with the current selectedFilter; when offline it only
        // shows the error again.
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(mActivity)) {
                    mPresenter.getCollegeViewReviewsList(getFilterJson(selectedFilter), 1);
                } else {
                    setErrorLayoutVisibility(View.VISIBLE, getResources().getString(R.string.generalError1));
                }
            }
        });

        // The college page passes no maps: they come with the first answer, asked for as Retry does.
        if (reviewFilterMap == null) {
            mPresenter.getCollegeViewReviewsList(getFilterJson(selectedFilter), 1);
            return;
        }
        // Order matters: setReviewPicker sets totalReviews, which setAvgOverallRatingContainer
        // needs to scale its count bars. Each builder hides its own section when its map is null.
        setReviewPicker();
        setAvgOverallRatingContainer();
        setRecomendationContainer();
        setRatingForContainer();
    }

    private void getDataFromBundle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            collegeNid = arguments.getString("nid");
            collegeName = arguments.getString("colg_name");
            String json_reviewRecommendedMap = arguments.getString(KEY_REVIEW_RECOMMENDED_MAP);
            String json_reviewAverageRatingMap = arguments.getString(KEY_REVIEW_AVG_RATING_MAP);
            String json_reviewFilterMap = arguments.getString(KEY_REVIEW_FILTER_MAP);
            String json_reviewOverallRatingMap = arguments.getString(KEY_REVIEW_OVERALL_RATING_MAP);
            Gson gson = new GsonBuilder().create();
            Type mapType = new TypeToken<LinkedHashMap<String, String>>() {
            }.getType();
            // Gson returns null for a null JSON string, so an absent argument leaves the map null.
            reviewRecommendedMap = gson.fromJson(json_reviewRecommendedMap, mapType);
            reviewAverageRatingMap = gson.fromJson(json_reviewAverageRatingMap, mapType);
            reviewFilterMap = gson.fromJson(json_reviewFilterMap, mapType);
            reviewOverallRatingMap = gson.fromJson(json_reviewOverallRatingMap, mapType);
        }
    }

    private void setReviewPicker() {
        if (reviewFilterMap == null) {
            mRootView.findViewById(R.id.text_review_filter).setVisibility(View.GONE);
            return;
        }
        ((TextView) mRootView.findViewById(R.id.text_review_filter)).setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
        final CFloatingLabelItemPicker picker = (CFloatingLabelItemPicker) mRootView.findViewById(R.id.reviewPicker);
        picker.setLabelTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        picker.setBackgroundResource(R.drawable.examfilter_border);
        picker.setLabelTextSize(2, 14);
        picker.getInputWidget().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        picker.setLabelColor(ContextCompat.getColor(mActivity, R.color.black_color));
        picker.getInputWidget().setTextColor(ContextCompat.getColor(mActivity, R.color.color_black_5));
        // Labels are the map values and keys are kept in filterKeySet, so filterArr[i] and
        // filterKeySet.get(i) refer to the same entry.
        final String[] filterArr = new String[reviewFilterMap.size()];
        filterKeySet = new ArrayList<>(reviewFilterMap.keySet());
        totalReviews = getTotalReviews();
        for (int i = 0; i < filterKeySet.size(); i++) {
            String filterName = reviewFilterMap.get(filterKeySet.get(i));
            filterArr[i] = filterName;
        }
        // The first entry in map order is shown before any pick; this indexes element 0, so it
        // needs at least one filter.
        picker.setText(filterArr[0]);
        picker.setWidgetListener(new FloatingLabelItemPicker.OnWidgetEventListener() {
            @Override
            public void onShowItemPickerDialog(FloatingLabelItemPicker floatingLabelItemPicker) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setTitle("Explore Review by").setItems(filterArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.floatLabel();
                        Utils.printLog(LOG_TAG, "onItemSelected : " + filterArr[which]);
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            // A pick equal to the shown label, ignoring case, sends no request.
                            if (!picker.getInputWidget().getText().toString().equalsIgnoreCase(filterArr[which])) {
                                picker.getInputWidget().setText(getSpanForFilter(filterArr[which]).toString(), TextView.BufferType.SPANNABLE);
                                // Stored so that Retry asks again for this filter.
                                selectedFilter = filterKeySet.get(which);
                                mPresenter.getCollegeViewReviewsList(getFilterJson(filterKeySet.get(which)), 1);
                            }
                        } else {
                            mActivity.setToastMethod(getResources().getString(R.string.generalError1));
                        }
                    }
                });
                // Kept in a field so onStop can dismiss the open dialog.
                alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    /**
     * Only labels with both parentheses get break points. For "All (120)" the points are at 4 (the
     * "(") and at 9 (the end), the second with Typeface.BOLD; other labels come back unchanged.
     */
    private CharSequence getSpanForFilter(String s) {
        CharSequence charSequence = s;
        if (s.contains("(") && s.contains(")")) {
            spannableBuilder.updateText(s);
            spannableBuilder.addBreakPoint(s.indexOf("("), 0, 0);
            spannableBuilder.addBreakPoint(s.length(), Typeface.BOLD);
            charSequence = spannableBuilder.build();
        }
        return charSequence;
    }

    private void setAvgOverallRatingContainer() {
        LinearLayout avgOverallRatingLayout = (LinearLayout) mRootView.findViewById(R.id.layout_avg_overall_rating);
        if (reviewOverallRatingMap == null) {
            avgOverallRatingLayout.setVisibility(View.GONE);
            return;
        }
        ((TextView) avgOverallRatingLayout.findViewById(R.id.txt_overall_rating)).setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
        ArrayList<String> keyVals = new ArrayList<>(this.reviewOverallRatingMap.keySet());
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        LinearLayout subLayout = (LinearLayout) avgOverallRatingLayout.findViewById(R.id.sub_layout_rating);
        // The first key is the headline row, drawn in blue on the out-of-five scale; a value of 0
        // or less adds no row.
        LinearLayout overallLayout = getProgressLayout(inflater, keyVals.get(0), reviewOverallRatingMap.get(keyVals.get(0)), ContextCompat.getColor(mActivity, R.color.blue_color), true);
        if (overallLayout != null) {
            subLayout.addView(overallLayout);
        }
        // A divider line is always added under the headline.
        subLayout.addView(mActivity.addHorizontalLine());
        // The rest start at index 1 with cycled colours and are treated as counts scaled by
        // totalReviews, not as out-of-five ratings.
        addLayoutToParent(1, inflater, subLayout, keyVals, reviewOverallRatingMap, true, false);
        if (subLayout.getChildCount() == 0) {
            mRootView.findViewById(R.id.rating_divider).setVisibility(View.GONE);
        } else {
            mRootView.findViewById(R.id.rating_divider).setVisibility(View.VISIBLE);
        }
    }

    private void setRatingForContainer() {
        LinearLayout AvgRatingForRating = (LinearLayout) mRootView.findViewById(R.id.layout_rating_for);
        if (reviewAverageRatingMap == null) {
            AvgRatingForRating.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        ((TextView) AvgRatingForRating.findViewById(R.id.txt_rating_for)).setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
        LinearLayout subContainer = (LinearLayout) AvgRatingForRating.findViewById(R.id.rating_for_containerLayout);
        ArrayList<String> keyVals = new ArrayList<>(this.reviewAverageRatingMap.keySet());
        // Every entry here, from index 0, is an out-of-five rating drawn in blue.
        addLayoutToParent(0, inflater, subContainer, keyVals, reviewAverageRatingMap, false, true);
    }

    /**
     * Adds one bar per key from startIndex on, skipping rows whose value is 0 or less. Pass
     * isProgressColor only with startIndex of 1 or more: at i = 0, (i - 1) % 5 is -1 in Java and
     * is not a valid index.
     */
    private void addLayoutToParent(int startIndex, LayoutInflater inflater, LinearLayout subContainer, ArrayList<String> keyVals, LinkedHashMap<String, String> map, boolean isProgressColor, boolean isOutOFive) {
        int color_accent = ContextCompat.getColor(mActivity, R.color.blue_color);
        LinearLayout progressLayout;
        for (int i = startIndex; i < keyVals.size(); i++) {
            Utils.printLog(LOG_TAG, "keyVals : " + keyVals.get(i) + " value : " + map.get(keyVals.get(i)));
            if (isProgressColor) {
                // Row 1 takes colour 0 and row 5 takes colour 4; row 6 wraps back to colour 0.
                color_accent = PROGRESS_COLOR_CODE[(i - 1) % PROGRESS_COLOR_CODE.length];
            }
            progressLayout = getProgressLayout(inflater, keyVals.get(i), map.get(keyVals.get(i)), color_accent, isOutOFive);
            if (progressLayout != null) {
                subContainer.addView(progressLayout);
            }
        }
    }

    private LinearLayout getProgressLayout(LayoutInflater inflater, String key, String value, int color_accent, boolean isOutofFive) {
        // The value must be a numeric string; Float.parseFloat throws on anything else.
        float fVal = Float.parseFloat(value);
        // Null tells callers to skip the row, so zero and negative values get no bar.
        if (fVal <= 0) return null;
        Utils.printLog(LOG_TAG, "getProgressLayout : " + value);
        LinearLayout progressLayout = (LinearLayout) inflater.inflate(R.layout.layout_progress1, null);
        //Setting ratingName in progress layout
        TextView txtRating = (TextView) progressLayout.findViewById(R.id.txtRating);
        // Matched ignoring case; this row is bolded here and gets a 7 dp bar below.
        if (key.equalsIgnoreCase("Overall Rating")) {
            txtRating.setTypeface(TypefaceUtils.getRobotoBold(mActivity));
        } else {
            txtRating.setTypeface(TypefaceUtils.getRobotoRegular(mActivity));
        }
        txtRating.setText(key);
        //Setting rating value and indicator
        TextView valRating = (TextView) progressLayout.findViewById(R.id.valRating);
        valRating.setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
        // Out-of-five values show as "4.2/5" through the activity's span; counts show as the raw
        // string.
        if (isOutofFive) {
            value += "/5";
            valRating.setText(mActivity.getProgressSpan(value));
        } else {
            valRating.setText(value);
        }

        ProgressBar progress = (ProgressBar) progressLayout.findViewById(R.id.progress);
        if (key.equalsIgnoreCase("Overall Rating")) {
            progress.getLayoutParams().height = Utils.dpToPx(7);
        }
        if (!isOutofFive) {
            // A count becomes a share of 5: 30 of 120 reviews gives 5 × 30 / 120 = 1.25. If
            // totalReviews is 0, float division gives infinity, and the int cast below yields
            // Integer.MAX_VALUE.
            fVal = (float) 5 * fVal / totalReviews;
            Utils.printLog(LOG_TAG, " values ---- " + fVal * 100);
        }

        // Both kinds of value end on one scale: a 4.2/5 rating gives 420, the 1.25 above gives
        // 125, and a full count or a 5/5 rating both give 500.
        int finalAge = (int) (fVal * 100);
        UIHelper.setColours(progress, color_accent, mActivity);
        progress.setProgress(finalAge);
        return progressLayout;
    }

    private void setRecomendationContainer() {
        LinearLayout reviewRecommedLayout = (LinearLayout) mRootView.findViewById(R.id.layout_college_recommendation);
        if (reviewRecommendedMap == null) {
            reviewRecommedLayout.setVisibility(View.GONE);
            return;
        }
        ((TextView) reviewRecommedLayout.findViewById(R.id.txt_colg_recommendation)).setTypeface(TypefaceUtils.getRobotoMedium(mActivity));
        TextView txtthump_up = (TextView) reviewRecommedLayout.findViewById(R.id.txt_thump_up);
        txtthump_up.setTypeface(TypefaceUtils.getRobotoBold(mActivity));
        TextView txtthump_down = (TextView) reviewRecommedLayout.findViewById(R.id.txt_thump_down);
        txtthump_down.setTypeface(TypefaceUtils.getRobotoBold(mActivity));
        ArrayList<String> keyVals = new ArrayList<>(reviewRecommendedMap.keySet());
        String value;
        // Only "up" and "down" keys, ignoring case, are shown, each with "%" added; other keys are
        // ignored, and a missing key leaves its text as it was.
        for (int i = 0; i < keyVals.size(); i++) {
            value = reviewRecommendedMap.get(keyVals.get(i));
            if (keyVals.get(i).equalsIgnoreCase("up")) {
                txtthump_up.setText(value + "%");
            } else if (keyVals.get(i).equalsIgnoreCase("down")) {
                txtthump_down.setText(value + "%");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume shows the dialog again if the request is still pending.
        stopProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the filter dialog if it is open.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Builds a body like {"domain":2,"nid":"…","filter":"all","app_version":"…"}; a null filter is
     * written as JSON null by JsonWriter.
     */
    private String getFilterJson(String filter) {
        String jsonStr;
        final StringWriter stringWriter = new StringWriter();
        final JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            try {
                jsonWriter.beginObject();
                jsonWriter.name("domain").value(domain);
                jsonWriter.name("nid").value(collegeNid);
                jsonWriter.name(KEY_FILTER).value(filter);
                jsonWriter.name("app_version").value(GTMUtils.getVersionName(mActivity));
                jsonWriter.endObject();
                jsonWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        jsonStr = stringWriter.toString();
        Utils.printLog(LOG_TAG, jsonStr);
        return jsonStr;
    }

    /**
     * Error and content containers are shown in turn; the message is updated only when the error
     * shows.
     */
    private void setErrorLayoutVisibility(int visibility, String message) {
        Utils.printLog(LOG_TAG, "setErrorLayoutVisibilit");
        layout_error_Container.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mRootView.findViewById(R.id.view_container).setVisibility(View.GONE);
            errorMsg.setText(message);
        } else {
            mRootView.findViewById(R.id.view_container).setVisibility(View.VISIBLE);
        }
    }

    private int getTotalReviews() {
        int totalReview = 0;
        if (reviewFilterMap != null && reviewFilterMap.containsKey("all")) {
            String strAll = reviewFilterMap.get("all");
            // Takes the text between the first "(" and the last ")": "All (120)" gives 120.
            // Without an "all" key the total is 0, and text there that is not a whole number
            // throws NumberFormatException.
            String str = strAll.substring(strAll.indexOf("(") + 1, strAll.lastIndexOf(")"));
            totalReview = Integer.parseInt(str);
            Utils.printLog(LOG_TAG, "val 469" + str);
        }
        return totalReview;
    }

    @Override
    public void startProgress() {
        // Created lazily against the current activity; see the reset in onActivityCreated.
        if(progressDialog == null ){
            progressDialog = new CustomProgressDialog(mActivity);
        }
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.CENTER);
        // Not shown again if already showing, and not shown while the activity is finishing.
        if (progressDialog != null && progressDialog.getWindow() != null && !progressDialog.isShowing() && !mActivity.isFinishing()) {
            progressDialog.show();

        }
    }

    @Override
    public void onResponse(Reader reader, int reqType) {
        final CollegeViewReviewDataParser dataParser = new CollegeViewReviewDataParser();
        dataParser.setScreenName(SCREEN_ID);
        // Any result other than 5 returns here and leaves the screen as it is.
        int data = dataParser.getCollegeReviews(mActivity, reader);
        if (data != 5) {
            return;
        }

        // Views are changed only inside runOnUiThread, which posts to the main thread unless the
        // call is already on it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setErrorLayoutVisibility(View.GONE, "");
                // All four maps are replaced, including with null, so a missing part of the answer
                // hides its section below.
                reviewFilterMap = dataParser.getReviewFilterMap();
                reviewAverageRatingMap = dataParser.getReviewAverageRatingMap();
                reviewOverallRatingMap = dataParser.getReviewOverallRatingMap();
                reviewRecommendedMap = dataParser.getReviewRecommendedMap();
                if (filterKeySet == null) { // the first answer builds the sections as the arguments would
                    setReviewPicker();
                    setAvgOverallRatingContainer();
                    setRecomendationContainer();
                    setRatingForContainer();
                    return;
                }
                // The refresh path rebuilds neither the picker labels, filterKeySet nor
                // totalReviews, so count bars are still scaled by the total taken when the picker
                // was built.
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                if (reviewOverallRatingMap != null) {
                    ArrayList<String> keyVals = new ArrayList<>(reviewOverallRatingMap.keySet());
                    LinearLayout subLayout = (LinearLayout) mRootView.findViewById(R.id.sub_layout_rating);
                    // Cleared first so the headline, divider and category rows are not added again
                    // beside the old ones.
                    subLayout.removeAllViews();
                    LinearLayout overallLayout = getProgressLayout(inflater, keyVals.get(0), reviewOverallRatingMap.get(keyVals.get(0)), ContextCompat.getColor(mActivity, R.color.blue_color), true);
                    if (overallLayout != null) {
                        subLayout.addView(overallLayout);
                    }
                    subLayout.addView(mActivity.addHorizontalLine());
                    Utils.printLog(LOG_TAG, " sublayout view count : " + subLayout.getChildCount());
                    addLayoutToParent(1, inflater, subLayout, keyVals, reviewOverallRatingMap, true, false);
                    if (subLayout.getChildCount() == 0) {
                        mRootView.findViewById(R.id.rating_divider).setVisibility(View.GONE);
                    } else {
                        mRootView.findViewById(R.id.rating_divider).setVisibility(View.VISIBLE);
                    }
                } else {
                    mRootView.findViewById(R.id.layout_avg_overall_rating).setVisibility(View.GONE);
                }
                if (reviewAverageRatingMap != null) {
                    LinearLayout subContainer = (LinearLayout) mRootView.findViewById(R.id.rating_for_containerLayout);
                    ArrayList<String> keyVals = new ArrayList<>(reviewAverageRatingMap.keySet());
                    // Cleared for the same reason before the out-of-five rows are added again.
                    subContainer.removeAllViews();
                    Utils.printLog(LOG_TAG, " subContainer view count : " + subContainer.getChildCount());
                    addLayoutToParent(0, inflater, subContainer, keyVals, reviewAverageRatingMap, false, true);
                } else {
                    mRootView.findViewById(R.id.layout_rating_for).setVisibility(View.GONE);
                }
                if (reviewRecommendedMap != null) {
                    ArrayList<String> keyVals = new ArrayList<>(reviewRecommendedMap.keySet());
                    String value = "0";
                    for (int i = 0; i < keyVals.size(); i++) {
                        value = reviewRecommendedMap.get(keyVals.get(i));
                        if (keyVals.get(i).equalsIgnoreCase("up")) {
                            ((TextView) mRootView.findViewById(R.id.txt_thump_up)).setText(value + "%");
                        } else if (keyVals.get(i).equalsIgnoreCase("down")) {
                            ((TextView) mRootView.findViewById(R.id.txt_thump_down)).setText(value + "%");
                        }
                    }
                } else {
                    mRootView.findViewById(R.id.layout_college_recommendation).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // Needs at least one param, and params[0] must be a String; it is passed with the error to
        // Utils.onViewError, which builds the message shown.
        setErrorLayoutVisibility(View.VISIBLE, Utils.onViewError(mActivity, e, SCREEN_ID, (String) params[0]));
    }
}
