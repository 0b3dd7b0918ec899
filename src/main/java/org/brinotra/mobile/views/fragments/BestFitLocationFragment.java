/*
 * Shows a pie chart of how matched colleges spread over the sub-locations of a chosen state, lets
 * the user pick that state, and then moves on either to an ownership-type step or straight to the
 * results screen. The location list and filter values come from the fragment arguments. The state
 * the user picks drives the chart, the matched-count figure in the host activity's toolbar, the
 * analytics label and the JSON sent through the presenter. That toolbar count is kept in
 * toolbarTotalCount and in the saved state so the figure comes back after recreation. A flag set
 * in onStop and cleared in onResume stops fragment transactions from being committed while the
 * fragment is stopped.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BestFitLocationParser;
import org.brinotra.mobile.models.BestFitLocationBean;
import org.brinotra.mobile.models.BestfitOwnershipTypeBean;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;

/**
 * Picker events arrive through OnWidgetEventListener, and the error button, refine and get-matched
 * buttons arrive through onClick.
 */
public class BestFitLocationFragment extends Fragment implements View.OnClickListener, FloatingLabelItemPicker.OnWidgetEventListener {
    private final String LOG_TAG = BestFitLocationFragment.class.getSimpleName();

    public static final String SCREEN_ID = "Best Fit - Select Preferred Location";

    /**
     * This parser is created here but never read in this class.
     */
    private BestFitLocationParser bestFitLocationParser = new BestFitLocationParser();
    private BestFitHomeActivity activity;
    private PieChart chart;
    private TextView tvGetMatchedColleges, tvRefineMore, locationGraphHeading;
    private CFloatingLabelItemPicker floatingLocation;
    /**
     * This is null until the user picks an entry in the dialog. Several paths check it before they
     * go on to the next screen.
     */
    private String selectedLocation;
    private ArrayList<BestFitLocationBean> locationList;
    private AlertDialog alert;
    private LinearLayout layoutLocationText, mainLayout;
    private RelativeLayout errorLayout;
    private Button errorButton;
    private TextView errorMsg;
    private BestFitPresenter presenter;
    /**
     * Both values are read from the arguments with a default of -1. They are forwarded unchanged
     * in the result bundle and in the ownership JSON.
     */
    private int domainValue, educationLevel;
    private TextView tvMatchCollegesText, tvMatchCollegesNumber;
    /**
     * This is the same Bundle object that came in the arguments. showMatchedColleges and
     * callOwnershipFragment write "state" and "isFromOwnership" into it in place.
     */
    Bundle filterBundle;
    private View rootView;
    private int collegeCount;
    private boolean isInBackground;
    /**
     * This holds the matched count that was last shown when the user moved on. It is restored from
     * the saved "College_count" key and decides whether the toolbar count is visible.
     */
    private int toolbarTotalCount;

    public BestFitLocationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps locationList and toolbarTotalCount when the
        // activity is recreated, so onActivityCreated does not rebuild them.
        setRetainInstance(true);
    }

    public ArrayList<BestFitLocationBean> getLocationListArray() {
        return locationList;
    }

    public void setPresenter(BestFitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once per view lifecycle; onDestroyView releases it so that a
        // recreated activity gets a view tree built with its own context.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bestfit_location, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast ties this fragment to BestFitHomeActivity, which supplies the toolbar, toasts
        // and the ownership fragment.
        activity = (BestFitHomeActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            domainValue = bundle.getInt("domain", -1);
            educationLevel = bundle.getInt("education_level", -1);
            collegeCount = bundle.getInt("College_count");
            filterBundle = bundle.getBundle("filter_data");
        }
        // The error views were looked up in onViewCreated, which runs before this callback, so
        // they are not null here.
        errorButton.setOnClickListener(this);
        errorMsg.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        errorButton.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        // setting top college text views
        tvMatchCollegesText = (TextView) activity.getActivityToolbar().findViewById(R.id.tv_matched_college);
        tvMatchCollegesNumber = (TextView) activity.getActivityToolbar().findViewById(R.id.tv_matched_college_Number);
        // A null list means the first creation. A retained instance keeps its list, so it only
        // redraws and restores the chart for the previously selected state.
        if (locationList == null) {
            locationList = (ArrayList<BestFitLocationBean>) bundle.getSerializable("LocationArray");
            addAllLocation();
            setLocationResponse(locationList);
        } else {
            setLocationResponse(locationList);
            if (selectedLocation != null) {
                // This finds the bean whose state equals the saved selection exactly, then
                // restores the picker text and that state's chart.
                for (BestFitLocationBean locationBean : locationList) {
                    if (selectedLocation.equals(locationBean.getState())) {
                        floatingLocation.setText(selectedLocation);
                        floatingLocation.floatLabel();
                        createChart(chart, locationBean);
                        break;
                    }
                }
            }
        }
        // A saved count overrides the retained field value.
        if (savedInstanceState != null && savedInstanceState.containsKey("College_count")) {
            toolbarTotalCount = savedInstanceState.getInt("College_count", 0);
        }

        if (toolbarTotalCount != 0) {
            tvMatchCollegesNumber.setText(toolbarTotalCount + "");
            tvMatchCollegesText.setVisibility(View.VISIBLE);
            tvMatchCollegesNumber.setVisibility(View.VISIBLE);
        } else {
            tvMatchCollegesText.setVisibility(View.INVISIBLE);
            tvMatchCollegesNumber.setVisibility(View.INVISIBLE);
        }

        // With no state chosen, the count stays hidden even when toolbarTotalCount is non-zero.
        if (selectedLocation == null) {
            tvMatchCollegesText.setVisibility(View.INVISIBLE);
            tvMatchCollegesNumber.setVisibility(View.INVISIBLE);
        }

        setViewsTypeface();
        //..Set screen id ..//
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    /**
     * This appends an "ALL" choice only when there are at least two states. The new bean reuses
     * the first state's location map, and its matched count is the overall collegeCount from the
     * arguments. For example, [Delhi, Kerala] becomes [Delhi, Kerala, ALL], and ALL charts Delhi's
     * map.
     */
    public void addAllLocation() {
        if (locationList.size() > 1) {
            BestFitLocationBean bestFitLocationBean = new BestFitLocationBean();
            bestFitLocationBean.setState("ALL");
            // The append is skipped when the list already holds a bean that
            // BestFitLocationBean.equals treats as equal to the new one.
            if (!locationList.contains(bestFitLocationBean)) {
                bestFitLocationBean.setLocationListMap(locationList.get(0).getLocationListMap());
                bestFitLocationBean.setMatchedCount(collegeCount + "");
                locationList.add(bestFitLocationBean);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvGetMatchedColleges = (TextView) view.findViewById(R.id.tv_get_matched_colleges);
        tvRefineMore = (TextView) view.findViewById(R.id.tv_refine_more);
        layoutLocationText = (LinearLayout) view.findViewById(R.id.layout_location_text);
        chart = (PieChart) view.findViewById(R.id.chart_locations);
        errorLayout = (RelativeLayout) view.findViewById(R.id.error_container);
        errorButton = (Button) view.findViewById(R.id.error_button);
        errorMsg = (TextView) view.findViewById(R.id.error_msg);
        locationGraphHeading = (TextView) view.findViewById(R.id.location_graph_heading);
        floatingLocation = (CFloatingLabelItemPicker) view.findViewById(R.id.floating_location);
        floatingLocation.setWidgetListener(this);
        tvRefineMore.setOnClickListener(this);
        tvGetMatchedColleges.setOnClickListener(this);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
    }

    public void setViewsTypeface() {
        tvGetMatchedColleges.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvMatchCollegesNumber.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvMatchCollegesText.setTypeface(TypefaceUtils.getRobotoLight(activity));
        tvRefineMore.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        locationGraphHeading.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        floatingLocation.setLabelTypeface(TypefaceUtils.getRobotoMedium(activity));
        floatingLocation.getInputWidget().setTypeface(TypefaceUtils.getRobotoMedium(activity));
    }

    /**
     * This rebuilds the chart and the hand-made legend from the bean's LinkedHashMap. Its keys
     * become legend rows and its values become slice sizes, both in insertion order. Each value
     * must parse as a float, or parseFloat throws. The map must not have more entries than
     * Utils.BAR_COLORS, because createCircle indexes that array by position.
     */
    private void createChart(final PieChart chart, BestFitLocationBean bean) {
        chart.clear();
        LinkedHashMap<String, String> list = bean.getLocationListMap();
        layoutLocationText.removeAllViews();
        chart.setDescription("");
        chart.setUsePercentValues(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setHoleRadius(50);
        chart.setDrawCenterText(true);
        chart.setHighlightPerTapEnabled(false);
        chart.setDrawSliceText(true);
        chart.animateXY(3600, 3600);
        chart.setRotationAngle(45);
        chart.spin(3000, 0, 270, Easing.EasingOption.Linear);
        Legend legend = chart.getLegend();
        // The built-in legend is turned off because the loop below draws its own rows into
        // layoutLocationText, with colours taken from the same BAR_COLORS index.
        legend.setEnabled(false);
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // This is the slice index to highlight. It stays -1 when no location is chosen or no key
        // matches the bean's state.
        int set = -1;
        int count = 0;
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        for (Map.Entry<String, String> entry : list.entrySet()) {
            System.out.println(entry.getKey() + " => " + entry.getValue());
            // The x-index count is also the colour index passed to createCircle. That keeps each
            // legend dot the same colour as its slice.
            entries.add(new Entry(Float.parseFloat(entry.getValue()), count));
            ImageView icon = new ImageView(activity);
            icon.setLayoutParams(iconParams);
            icon.setImageDrawable(createCircle(activity, 5, 5, 1, count));
            TextView textView = new TextView(activity);
            textView.setLayoutParams(iconParams);
            textView.setSingleLine(true);
            textView.setTextSize(10);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The legend row for the currently selected location is shown in bold. The comparison
            // ignores case.
            if (entry.getKey().equalsIgnoreCase(selectedLocation)) {
                textView.setTypeface(TypefaceUtils.getRobotoBold(activity));
            } else {
                textView.setTypeface(TypefaceUtils.getRobotoRegular(activity));
            }
            textView.setText("  " + entry.getKey());
            // This local LinearLayout hides the field of the same name. The row is added to the
            // field through this.layoutLocationText.
            LinearLayout layoutLocationText = new LinearLayout(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 5, 5, 5);
            layoutLocationText.setLayoutParams(layoutParams);
            layoutLocationText.setOrientation(LinearLayout.HORIZONTAL);
            layoutLocationText.addView(icon);
            layoutLocationText.addView(textView);
            this.layoutLocationText.addView(layoutLocationText);
            // Empty labels keep slice text blank even though slice text is enabled. The names
            // appear only in the custom legend.
            labels.add("");
            count++;
            if (selectedLocation != null) {
                // For example, if the keys are [Delhi, Kerala, Goa] and the bean state is
                // "kerala", then on the second pass count is 2 and set becomes 1.
                if (entry.getKey().equalsIgnoreCase(bean.getState())) {
                    set = count - 1;
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(Utils.BAR_COLORS);
        dataSet.setDrawValues(true);
        dataSet.setSliceSpace(1);
        PieData data = new PieData(labels, dataSet);
        // Percent mode is off, so the chart does not rescale the values. PercentFormatter shows
        // each raw map value with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(true);
        data.setValueTextSize(10f);
        data.setValueTypeface(TypefaceUtils.getRobotoRegular(activity));
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // The chart highlights slice set in data set 0. That data set is the only one.
        chart.highlightValue(set, 0);
    }

    /**
     * Builds a filled oval in the colour at index position of BAR_COLORS. The width, height and
     * thickness are in dp and go through dpToPx here.
     */
    public Drawable createCircle(Activity activity, int width, int height, int thickness, int position) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setColor(Utils.BAR_COLORS[position]);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(Utils.dpToPx(thickness), Utils.BAR_COLORS[position]);
        gradientDrawable.setSize(Utils.dpToPx(width), Utils.dpToPx(height));
        return gradientDrawable;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_matched_colleges:
                showMatchedColleges();
                break;
            case R.id.tv_refine_more:
                // Refining needs a chosen state and a network connection. Otherwise the user only
                // sees a toast.
                if (selectedLocation != null) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // The count is read back from the toolbar text. Five or fewer matches skip
                        // the ownership step and go straight to the results.
                        toolbarTotalCount = Integer.parseInt(tvMatchCollegesNumber.getText().toString().trim());
                        if (toolbarTotalCount <= 5) {
                            showMatchedColleges();
                            return;
                        }
                        getOwnershipResponse();
                    } else
                        activity.setToastMethod(getResources().getString(R.string.generalError1));
                } else
                    activity.setToastMethod(getResources().getString(R.string.best_location_toast_msg));
                break;
        }
    }

    public void showMatchedColleges() {
        // The network check comes before the selection check, so offline users see the general
        // error even if no state is picked.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (selectedLocation != null) {
                Intent intent = new Intent(activity, BestFitCollegesResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("education_level", educationLevel);
                bundle.putInt("domain", domainValue);
                String eventLabel = "";
                String eventAction;
                String eventCategory = "Best Fit";
                // The analytics action text depends on the filter mode. Degree mode sends the
                // degree name and course, and exam mode sends the exam names.
                if (filterBundle.getBoolean("isDegree")) {
                    eventLabel = filterBundle.getString("best_degree_name");
                    eventLabel += " , " + filterBundle.getString("course");
                    eventAction = "Matched Colleges-by Degree(" + eventLabel + ")";
                    GTMUtils.gtmButtonClickEvent(activity, eventCategory, "button_click", eventAction);
                } else {
                    eventLabel = filterBundle.getString("exam_names");
                    eventAction = "Matched Colleges-by Exams(" + eventLabel + ")";
                    GTMUtils.gtmButtonClickEvent(activity, eventCategory, "button_click", eventAction);
                }
                // These values are written into the shared filterBundle, so later screens see the
                // chosen state and a non-ownership origin.
                filterBundle.putString("state", selectedLocation);
                filterBundle.putBoolean("isFromOwnership", false);
                bundle.putBundle("filter_data", filterBundle);
                // The count is stored so that returning to this fragment shows the same figure in
                // the toolbar.
                toolbarTotalCount = Integer.parseInt(tvMatchCollegesNumber.getText().toString().trim());
                intent.putExtras(bundle);
                Utils.printLog("Response", "jsonquery=" + bundle.toString());
                startActivity(intent);
            } else {
                activity.setToastMethod("Please select a location first");
            }
        } else {
            activity.setToastMethod(getResources().getString(R.string.generalError1));
        }
    }

    public void onBackPressed() {
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker floatingLabelItemPicker) {
        if (floatingLabelItemPicker.getId() == R.id.floating_location) {
            showLocationDialog();
        }
    }

    /**
     * This always charts the first bean, whatever state is selected. It also makes the main layout
     * visible.
     */
    public void setLocationResponse(ArrayList<BestFitLocationBean> locationListArray) {
        mainLayout.setVisibility(View.VISIBLE);
        locationList = locationListArray;
        createChart(chart, locationList.get(0));
        Utils.printLog("kjdghskgvdkhcgdh", chart.toString() + "hdgfsdjf");
    }

    private void showLocationDialog() {
        // The dialog items follow list order, so which indexes both array and locationList for the
        // same bean.
        final String[] array = new String[locationList.size()];
        for (int i = 0; i < locationList.size(); i++) {
            array[i] = locationList.get(i).getState();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select your Location").setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                floatingLocation.setText(array[which]);
                floatingLocation.floatLabel();
                selectedLocation = array[which];
                createChart(chart, locationList.get(which));
                // The toolbar figure is the picked bean's matched count, shown as its string.
                // Refine and onSaveInstanceState later parse this text.
                tvMatchCollegesNumber.setText(locationList.get(which).getMatchedCount());
                tvMatchCollegesText.setVisibility(View.VISIBLE);
                tvMatchCollegesNumber.setVisibility(View.VISIBLE);
            }
        });
        alert = builder.create();
        alert.show();
    }

    /**
     * If the ownership fragment has no list yet, this asks the presenter with the JSON built for
     * screen 5. Otherwise it reuses that fragment and shows it, unless the fragment is stopped.
     */
    public void getOwnershipResponse() {
        BestfitOwnershipTypeFragment ownershipFragment = activity.getOwnershipFragment();

        if (ownershipFragment.getOwnershipListArray() == null) {
            presenter.getBestFitResponse(createOwnershipJson(), true, 5);
        } else {
            // Committing a transaction after onStop, once state may be saved, can throw
            // IllegalStateException, so the switch is skipped while isInBackground is true.
            if (!isInBackground)
                getFragmentManager().beginTransaction().replace(R.id.fragment_bestfit_container, activity.getOwnershipFragment()).addToBackStack(null).commit();
        }
    }

    public void callOwnershipFragment(ArrayList<BestfitOwnershipTypeBean> ownershipListArray) {
        // With one ownership type or fewer there is nothing to choose, so this goes directly to
        // the results.
        if (ownershipListArray.size() <= 1) {
            showMatchedColleges();
        } else {
            if (!isInBackground) {
                BestfitOwnershipTypeFragment ownershipTypeFragment = activity.getOwnershipFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("education_level", educationLevel);
                bundle.putInt("domain", domainValue);
                // The ownership list, the ids and the filterBundle with the chosen state go to the
                // shared ownership fragment. That fragment also gets this fragment's presenter.
                bundle.putSerializable("OwnershipList", ownershipListArray);
                filterBundle.putString("state", selectedLocation);
                bundle.putBundle("filter_data", filterBundle);
                ownershipTypeFragment.setArguments(bundle);
                toolbarTotalCount = Integer.parseInt(tvMatchCollegesNumber.getText().toString().trim());
                ownershipTypeFragment.setPresenter(presenter);
                getFragmentManager().beginTransaction().replace(R.id.fragment_bestfit_container, ownershipTypeFragment).addToBackStack(null).commit();
            }
        }
    }

    /**
     * This builds a one-level JSON object. For example:
     * {"domain":3,"education_level":2,"screen_no":5,"location":"Kerala","app_version":...,"os_version":"android","degree":...,"course":...}.
     * On IOException it returns the empty string.
     */
    private String createOwnershipJson() {
        String JsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(domainValue);
            writer.name("education_level").value(educationLevel);
            writer.name("screen_no").value(5);
            // Choosing "ALL" leaves out the location key entirely. selectedLocation must be
            // non-null here, and both callers check that before calling.
            if (!selectedLocation.equalsIgnoreCase("ALL"))
                writer.name("location").value(selectedLocation);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            if (filterBundle.getBoolean("isDegree")) {
                writer.name("degree").value(filterBundle.getString("degree"));
                writer.name("course").value(filterBundle.getString("course"));
            } else {
                writer.name("exam_nids").value(filterBundle.getString("exam_nids"));
            }
            writer.endObject();
            writer.close();
            JsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + JsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return JsonQuery;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The toolbar view may not exist yet. An empty count is not saved, so onActivityCreated
        // keeps the retained value.
        if (tvMatchCollegesNumber != null) {
            String count = tvMatchCollegesNumber.getText().toString().trim();
            if (!count.equals(""))
                outState.putInt("College_count", Integer.parseInt(count));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The picker dialog is cancelled on stop so it does not stay attached to an activity that
        // may be destroyed.
        if (alert != null) alert.cancel();
        isInBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isInBackground = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached view forces onCreateView to inflate again, instead of returning a
        // view that is still tied to the old container.
        rootView = null;
    }
}
