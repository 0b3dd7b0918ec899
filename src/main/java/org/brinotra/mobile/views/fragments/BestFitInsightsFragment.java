/*
 * Shows a results screen of pie charts and a ranked city list, built from insight data fetched for
 * the user's chosen domain, education level and filters. The arguments supply those values, and
 * serviceCall turns them into a JSON body for the presenter. The presenter reports back through
 * onResponse, onError, startProgress and stopProgress. onResponse parses the reply, keeps the
 * resulting bean and draws the charts on the UI thread. Failures show an inflated error layout
 * whose retry button calls serviceCall again. Because the instance is retained, a bean already
 * fetched is redrawn for a new activity instead of being requested again.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.BestFitCollegeListParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.BestFitCollegeInsightBean;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.presenters.impl.BestFitPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

/**
 * Serves as the presenter's ResponseListener and as the activity's FragmentListener, whose
 * updateFragment call starts the first load.
 */
public class BestFitInsightsFragment extends Fragment implements ResponseListener, BestFitCollegesResultActivity.FragmentListener,
        View.OnClickListener {
    /**
     * Screen name sent with the analytics screen event, used as the log tag and passed to
     * Utils.onViewError when building error text.
     */
    private final String SCREEN_ID = "Best Fit - Matched College Insights";
    private final String DIALOG_TAG = "bfi_error_dialog";
    private BestFitCollegesResultActivity activity;
    private View rootView;
    private CustomProgressDialog progressDialog;
    private RelativeLayout examErrorLayout;
    private TextView errorMessage;
    private View inflatedStub;
    private PieChart chartCourses;
    private PieChart chartExam;
    private TextView courseText;
    private TextView examText;
    private TextView txtCity;
    private LinearLayout cityList;
    private FlowLayout courseTextContainer;
    private FlowLayout examTextContainer;
    /**
     * Filter values from the "filter_data" argument, read by getJsonString, which needs this
     * bundle to be non-null.
     */
    private Bundle filterBundle;
    private int domain;
    private int eduLevel;
    private BestFitPresenter presenter;
    /**
     * Last successfully parsed insight. It stays null until a response parses and survives
     * activity re-creation because the instance is retained, which lets updateFragment and
     * onActivityCreated skip a new request.
     */
    private BestFitCollegeInsightBean bestFitCollegeInsightBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields, including the parsed bean, when the activity is
        // rebuilt after a configuration change; onActivityCreated then redraws from the bean.
        setRetainInstance(true);
    }

    /**
     * Without a network, the error layout is shown and no request is sent. Otherwise any visible
     * error layout and the content scroll view are hidden until onResponse or onError reveals one
     * of them.
     */
    private void serviceCall() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (examErrorLayout != null)
                examErrorLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.scrollView).setVisibility(View.GONE);
            // The presenter receives the body built from the stored arguments, and its answer
            // arrives in onResponse or onError.
            presenter.getBestFitCollegeInsight(getJsonString(domain, eduLevel, filterBundle), true, 1);
        } else {
            showErrorLayout(activity.getResources().getString(R.string.generalError1));
        }
    }

    /**
     * Builds the request body with Gson's streaming writer. Example: domain 3, level 2, isDegree
     * false and state "ALL" give
     * {"domain":"3","education_level":"2","exam_nids":...,"app_version":...,"os_version":"android"}.
     * The numbers are written as strings, and the state is dropped because "all" matches in any
     * letter case.
     */
    private String getJsonString(int domain, int educationId, Bundle objFilterData) {
        String jsonString = "";

        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domain + "");
            jsonWriter.name("education_level").value(educationId + "");
            // Bundle.getBoolean returns false for a missing key, so a bundle without "isDegree"
            // sends exam_nids instead of degree and course.
            if (objFilterData.getBoolean("isDegree")) {
                jsonWriter.name("degree").value(objFilterData.getString("degree"));
                jsonWriter.name("course").value(objFilterData.getString("course"));
            } else {
                jsonWriter.name("exam_nids").value(objFilterData.getString("exam_nids"));
            }

            // Optional fields
            String state = objFilterData.getString("state");
            if (StringUtils.isTextValid(state) && !state.equalsIgnoreCase("all")) {
                jsonWriter.name("state").value(objFilterData.getString("state"));
            }
            // Ownership is sent only when the isFromOwnership flag is set and the id passes
            // StringUtils.isTextValid.
            if (objFilterData.getBoolean("isFromOwnership")) {
                String ownershipId = objFilterData.getString("ownership");
                if (StringUtils.isTextValid(ownershipId)) {
                    jsonWriter.name("ownership").value(objFilterData.getString("ownership"));
                }
            }

            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonString = stringWriter.toString();
        } catch (IOException e1) {
            Utils.printLog("Response", "Error in create form json=" + e1.toString());

            e1.printStackTrace();
        }

        Utils.printLog(SCREEN_ID, "json - " + jsonString);

        return jsonString;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bestfit_insights, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view is kept because later steps look up the scroll view, cards and headings
        // through it.
        this.rootView = view;
        chartCourses = (PieChart) view.findViewById(R.id.chart_courses);
        chartExam = (PieChart) view.findViewById(R.id.chart_exams);
        examTextContainer = (FlowLayout) view.findViewById(R.id.exam_text_container);
        courseTextContainer = (FlowLayout) view.findViewById(R.id.course_text_container);
        courseText = (TextView) view.findViewById(R.id.course_text);
        examText = (TextView) view.findViewById(R.id.exam_text);
        CardView cardPreferredExam = (CardView) view.findViewById(R.id.cardPreferredExam);
        txtCity = (TextView) view.findViewById(R.id.city_txt);
        // Rows built by createCityCard are appended to this layout.
        cityList = (LinearLayout) view.findViewById(R.id.listExamCity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the screen, the progress dialog reappears only while the presenter reports
        // that it is still subscribed.
        if (presenter != null) {
            if (!presenter.isUnSubscribe()) {
                startProgress();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed on every pause; onResume shows it again when the presenter is
        // still subscribed.
        stopProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast means this fragment works only inside BestFitCollegesResultActivity.
        activity = (BestFitCollegesResultActivity) getActivity();
        // The arguments must include "domain", "education_level" and "filter_data"; a null
        // arguments bundle throws here.
        setInitData(getArguments());
        // A new presenter is made for each attached activity, with this fragment as its listener.
        presenter = new BestFitPresenterImpl(this);
        // A bean kept by the retained instance is drawn at once with no network call. The chart
        // views are already cached because onViewCreated runs before this callback.
        if (bestFitCollegeInsightBean != null) {
            rootView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            createGraphs(bestFitCollegeInsightBean);
        }
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    private void setInitData(Bundle data) {
        domain = data.getInt("domain");
        eduLevel = data.getInt("education_level");
        filterBundle = data.getBundle("filter_data");
    }

    /**
     * Example: with five cities, rows 1 and 2 get only top padding and row 3 gets top and bottom.
     * With two cities, row 2 gets both. Each row shows its 1-based rank in a 28dp white circle
     * with a 1dp grey border, followed by the city name.
     */
    private void createCityCard(ArrayList<String> list) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // at most three cities are shown; the last row gets bottom padding
        for (int i = 0; i < list.size() && i < 3; i++) {
            LinearLayout rowCity = new LinearLayout(activity);
            rowCity.setLayoutParams(param);
            if (i != list.size() - 1 && i != 2) {
                rowCity.setPadding(0, Utils.dpToPx(10), 0, 0);
            } else {
                rowCity.setPadding(0, Utils.dpToPx(10), 0, Utils.dpToPx(10));
            }
            rowCity.setOrientation(LinearLayout.HORIZONTAL);
            rowCity.setGravity(Gravity.CENTER_VERTICAL);
            TextView sno = new TextView(activity);
            sno.setLayoutParams(param);
            sno.setGravity(Gravity.CENTER);
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.shape_circle);
            // Calling mutate gives this drawable its own state, so recoloring and resizing it
            // leaves other users of the same drawable resource unchanged.
            shape.mutate();
            shape.setColor(ContextCompat.getColor(activity, R.color.white_color));
            shape.setSize(Utils.dpToPx(28), Utils.dpToPx(28));
            shape.setStroke(Utils.dpToPx(1), ContextCompat.getColor(activity, R.color.color_light_grey_6));
            sno.setBackground(shape);
            sno.setText((i + 1) + "");
            TextView cityNm = new TextView(activity);
            cityNm.setLayoutParams(param);
            cityNm.setText(list.get(i));
            cityNm.setPadding(Utils.dpToPx(10), 0, 0, 0);
            rowCity.addView(sno);
            rowCity.addView(cityNm);
            cityList.addView(rowCity);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            serviceCall();
        }
    }

    @Override
    public boolean onBackPressHandle() {
        return false;
    }

    @Override
    public void updateFragment(Bundle bundle) {
        // Only a call made while no bean has been parsed sends a request; calls after a successful
        // parse do nothing.
        if (bestFitCollegeInsightBean == null)
            serviceCall();
    }

    /**
     * Sets up an animated, spinning donut chart. It adds one slice and one legend row for each map
     * value that parses to a non-zero float. Example: {"A":"40","B":"0","C":"x"} yields a single
     * slice for A at index 0. B is skipped as zero, and C is skipped after its
     * NumberFormatException is printed.
     */
    private void createChart(PieChart cahart, LinkedHashMap<String, String> preferedCMap, FlowLayout container) {
        cahart.setDescription("");
        cahart.setTouchEnabled(true);
        cahart.setUsePercentValues(false);
        cahart.setDrawHoleEnabled(true);
        cahart.setHoleColor(Color.TRANSPARENT);
        cahart.setHoleRadius(50f);
        cahart.setDrawCenterText(false);
        cahart.setHighlightPerTapEnabled(false);
        cahart.setDrawSliceText(true);
        cahart.animateXY(3600, 3600);
        cahart.setRotationAngle(45);
        cahart.spin(3000, 0, 270, Easing.EasingOption.Linear);
        cahart.getLegend().setEnabled(false);
        int count = 0;
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_VERTICAL;
        for (Map.Entry<String, String> entry : preferedCMap.entrySet()) {
            System.out.println(entry.getKey() + " => " + entry.getValue());
            try {
                if (Float.parseFloat(entry.getValue()) != 0) {

                    // count serves as both the slice's x-index and the color index, so the legend
                    // dot from createCircle matches the slice color.
                    entries.add(new Entry(Float.parseFloat(entry.getValue()), count));
                    ImageView img = new ImageView(activity);
                    img.setLayoutParams(param);
                    img.setImageDrawable(createCircle(activity, 4, 4, 1, count));
                    TextView tv1 = new TextView(activity);
                    tv1.setLayoutParams(param);
                    tv1.setPadding(0, 0, Utils.dpToPx(10), 0);
                    tv1.setText("  " + entry.getKey());
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv1.setTextColor(ContextCompat.getColor(activity, R.color.color_black_6));
                    LinearLayout row = new LinearLayout(activity);
                    LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    l1.setMargins(5, 5, 5, 5);
                    l1.gravity = Gravity.CENTER_VERTICAL;
                    row.setLayoutParams(l1);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.addView(img);
                    row.addView(tv1);
                    container.addView(row);
                    // The labels are blank, so slices carry no names; the names appear only in the
                    // legend rows added to the FlowLayout container.
                    labels.add("");
                    count++;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        PieDataSet dataset = new PieDataSet(entries, "");
        // Colors are applied by slice position, the same order createCircle uses for the legend
        // dots.
        dataset.setColors(Utils.BAR_COLORS);
        dataset.setDrawValues(true);
        dataset.setSliceSpace(2f);
        dataset.setSelectionShift(5f);

        PieData data = new PieData(labels, dataset);

        // Because setUsePercentValues is false, no percentages are computed, and the formatter
        // appends a percent sign to each raw value from the map.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(true);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        cahart.setData(data);

    }

    /**
     * Builds an oval of width by height dp, filled and outlined with BAR_COLORS[id]; id must be a
     * valid index into that array.
     */
    private Drawable createCircle(Activity activty, int width, int height, int stroke, int id) {
        GradientDrawable shape = new GradientDrawable();
        shape.mutate();
        shape.setColor(Utils.BAR_COLORS[id]);
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(Utils.dpToPx(stroke), Utils.BAR_COLORS[id]);
        shape.setSize(Utils.dpToPx(width), Utils.dpToPx(height));

        return shape;

    }

    /**
     * Each of the three sections is drawn when its map has entries and otherwise has its heading
     * and card hidden. The course and exam headings name the domain and education level through
     * MappingUtils.
     */
    private void createGraphs(BestFitCollegeInsightBean collegeInsight) {
        if (collegeInsight.getPreferedCoursesMap().size() > 0) {
            createChart(chartCourses, collegeInsight.getPreferedCoursesMap(), courseTextContainer);
            courseText.setText("Most preferred courses of " + MappingUtils.getDomainString(domain, activity) + " at " + MappingUtils.educationLevelIdentifier(eduLevel) + " level");
        } else {
            rootView.findViewById(R.id.course_text).setVisibility(View.GONE);
            rootView.findViewById(R.id.courseCard).setVisibility(View.GONE);
        }

        if (collegeInsight.getPreferedExamMap().size() > 0) {
            createChart(chartExam, collegeInsight.getPreferedExamMap(), examTextContainer);
            examText.setText("Most preferred exams of " + MappingUtils.getDomainString(domain, activity) + " at " + MappingUtils.educationLevelIdentifier(eduLevel) + " level");
        } else {
            rootView.findViewById(R.id.exam_text).setVisibility(View.GONE);
            rootView.findViewById(R.id.examCard).setVisibility(View.GONE);
        }

        if (collegeInsight.getPreferedLocMap().size() > 0) {
            // Only the location names, which are the map keys, are used; createCityCard shows the
            // first three in the key set's iteration order.
            createCityCard(new ArrayList<String>(collegeInsight.getPreferedLocMap().keySet()));
            txtCity.setText("Popular locations of users having same preferences");
        } else {
            txtCity.setVisibility(View.GONE);
            rootView.findViewById(R.id.cardPreferredExam).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(final Reader reader, int responseCode) {
        // Parsing runs on the thread that delivered the response. Only the view updates are posted
        // to the UI thread. Any result other than 5 leaves the scroll view hidden and shows the
        // error layout.
        final BestFitCollegeListParser bestFitCollegeListParser = new BestFitCollegeListParser(activity);
        int retValue = bestFitCollegeListParser.parseCollegeInsightJson(reader, activity);
        // 5 means the insight JSON was parsed successfully
        if (retValue == 5) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rootView.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                    // The bean is stored before drawing so that later updateFragment calls and
                    // re-created activities reuse it.
                    bestFitCollegeInsightBean = bestFitCollegeListParser.getCollegeInsight();
                    createGraphs(bestFitCollegeInsightBean);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorLayout(activity.getString(R.string.error_msg));
                }
            });
        }
    }

    private void showErrorDialog() {
        AlertDataModel alertDataModel = AlertDataModel.getInstance();
        alertDataModel.setTitle("Error");
        alertDataModel.setMessage(activity.getString(R.string.error_msg));
        alertDataModel.setPositiveBtnText("CLOSE");
        alertDataModel.setTitleBgColor(ContextCompat.getColor(activity, R.color.color_blue_2));
        alertDataModel.setNegativeBtnVisibility(false);
        alertDataModel.setOnTouchCancel(false);
        Utils.showErrorDialog(activity.getSupportFragmentManager(), DIALOG_TAG, alertDataModel);
    }

    @Override
    public void startProgress() {
        // The dialog is built once and made non-cancelable, so neither a back press nor an outside
        // touch closes it.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        // Showing is skipped when the activity is finishing or the dialog is already up, so
        // repeated calls from onResume and the presenter do not call show twice.
        if (progressDialog.getWindow() != null && !activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e, Object... params) {
        // Expects the presenter to pass a String as the first extra parameter; Utils.onViewError
        // builds the message text for this screen.
        String message = Utils.onViewError(activity, e, SCREEN_ID, (String) params[0]);
        showErrorLayout(message);
    }

    private void showErrorLayout(String message) {
        // The stub is inflated once per activity. Later errors reuse the inflated layout and only change
        // its text. The stub is looked up through the activity, so the activity's layout must
        // contain R.id.stub_error.
        if (inflatedStub == null) {
            ViewStub stub = (ViewStub) activity.findViewById(R.id.stub_error);
            inflatedStub = stub.inflate();
            examErrorLayout = (RelativeLayout) inflatedStub;
            errorMessage = (TextView) inflatedStub.findViewById(R.id.error_msg);
            Button button = (Button) inflatedStub.findViewById(R.id.error_button); // Button on layout to retry
            button.setOnClickListener(this);
        }
        // Each call replaces the message text, so only the latest error is shown.
        errorMessage.setText(message);
        examErrorLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog and the inflated error layout belong to the activity being left, so both are
        // built again for the next activity.
        if (progressDialog != null) {
            progressDialog.destroy();
        }
        progressDialog = null;
        inflatedStub = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Whichever of onDestroy and onDetach runs first releases the dialog, and resetting it to
        // null keeps the other from releasing it again.
        if (progressDialog != null) {
            progressDialog.destroy();
        }
        progressDialog = null;
    }
}
