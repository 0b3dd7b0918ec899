/*
 * Lets the user pick either a degree and course or a set of exams, draws the matching college
 * counts as horizontal bar charts, and then opens either a college list or a location step. Taps
 * on the three pickers call onShowItemPickerDialog, which sends JSON queries built by the
 * create...Json methods to the presenter, tagged with screen numbers 1 to 4. The public
 * setDegreeResponse, setCourseResponse and setExamResponse methods and callLocationFragment take
 * the results and redraw the pickers, charts and toolbar count. The selected degree, course and
 * exam fields, the course index and the toolbar count text are shared state. Next reads that
 * toolbar text back as the number that decides where to go, so each response handler must update
 * it. setPresenter must run before any query is sent, and onActivityCreated must run before any
 * picker is used.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.marvinlabs.widget.floatinglabel.itempicker.FloatingLabelItemPicker;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.BestFitCourseBean;
import org.brinotra.mobile.models.BestFitDegreeBean;
import org.brinotra.mobile.models.BestFitLocationBean;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.util.DataFormatter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.brinotra.mobile.views.uicomponent.FlowLayout;

/**
 * Acts as its own click, picker and radio-group listener, so all three kinds of callback are
 * handled by the methods below.
 */
public class BestFitHomeFragment extends Fragment
        implements View.OnClickListener, FloatingLabelItemPicker.OnWidgetEventListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Passed as the screen name of the GTM screen event fired at the end of onActivityCreated.
     */
    public static final String SCREEN_ID = "Best Fit - Select Degree/Exam";
    private final String LOG_TAG = "BestFitHomeFragment";
    private HorizontalBarChart horizontalBarChart;
    private HorizontalBarChart horizontalBarChartExam;
    private CFloatingLabelItemPicker floatingDegree;
    private CFloatingLabelItemPicker floatingCourse;
    private CFloatingLabelItemPicker floatingExam;
    private RadioGroup radioGroup;
    private RadioButton rbExam;
    private RadioButton rbDegree;
    private TextView tvBestMatchcollegeText;
    private TextView tvBestMatchcollegeNumber;
    private TextView tvnext;
    private View rootView;
    private BestFitHomeActivity activity;
    private RelativeLayout containerDegreeChart;
    private RelativeLayout containerExamChart;
    private LinearLayout chartText;
    private FlowLayout chartExamText;
    private String selectedDegree;
    private String selectedDegreeId;
    private String selectedCourse;
    private String selectedExam;
    private AlertDialog alert;
    private String[] arrayDegree;
    private String[] arrayDegreeId;
    private String[] arrayCourse;
    /**
     * Index into alCourse of the chosen course. It is set by showCourseView and read by
     * createChart and by the degree branch of onCheckedChanged, so it only means something while
     * selectedCourse is non-null.
     */
    private int selectedCourseLocation;
    private RelativeLayout errorLayout;
    private TextView errorMsg;
    private Button errorButton;
    private BestFitPresenter presenter;
    /**
     * Degree id to display name, in the order it was received. arrayDegree and arrayDegreeId are
     * built from it so that equal indices form one pair. It stays null until the first
     * setDegreeResponse.
     */
    private LinkedHashMap<String, String> degreeMap;
    private ArrayList<BestFitCourseBean> alCourse;
    private LinearLayout mainLayout;
    private BestFitDegreeBean bestFitDegreeBean;
    /**
     * Read from the fragment arguments in onCreate, and -1 when the key is missing. Sent in every
     * query and used for the legend text.
     */
    private int domainValue;
    private int educationLevel;
    private User user;
    private AppDBAdapter dbAdapter;
    /**
     * Sum of the exam counts drawn by createExamChart. onCheckedChanged copies it back into the
     * toolbar when the user returns to exam mode.
     */
    private int totalExam;
    /**
     * Number shown in the toolbar. It is restored from saved state and re-parsed from the toolbar
     * text whenever Next is pressed or the next screen is opened.
     */
    private int toolbarTotalCount;
    private TextView degreeGraphHeading;
    private TextView examGraphHeading;
    /**
     * True between onStop and onResume. While it is true, callLocationFragment commits no fragment
     * transaction, because a commit after the state is saved throws IllegalStateException.
     */
    private boolean isInBackground;
    private ArrayList<String> nidList;
    private ArrayList<String> nidExamsSorted = new ArrayList<>();
    private ArrayList<String> selectedExamList;
    /**
     * Raw exam selection string returned by the exam picker. It is sent back as the
     * exam_interested extra the next time that picker opens, and it stays empty until the first
     * result.
     */
    private String userSelectedMapString = "";
    /**
     * Exam name to count. It stays null until the first setExamResponse, and onCheckedChanged uses
     * that null to decide whether an exam chart can be shown.
     */
    private LinkedHashMap<String, String> examMap;
    private TextView tvDegreeExamText;

    public BestFitHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the picked values and fetched data alive across
        // configuration changes; the root view is inflated again for each new activity.
        setRetainInstance(true);

        Bundle bundleFromActivity = getArguments();

        if(bundleFromActivity != null) {

            // A value of -1 stands for no argument. The domain checks in onActivityCreated and the
            // query JSON receive it unchanged.
            domainValue = bundleFromActivity.getInt("domain", -1);
            educationLevel = bundleFromActivity.getInt("education_level", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if(rootView == null) {
            // The cached root is returned as long as the same instance is attached. onDetach
            // clears it, so the next host activity gets a freshly inflated tree rather than views
            // still parented to the old one.
            rootView = inflater.inflate(R.layout.fragment_bestfit_home, container, false);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Because the instance is retained, this is what forces a new layout when the activity is
        // recreated.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only views of this fragment's own layout are looked up here. The toolbar views belong to
        // the activity and are found in onActivityCreated.
        horizontalBarChart = (HorizontalBarChart) view.findViewById(R.id.chart_insights);
        horizontalBarChartExam = (HorizontalBarChart) view.findViewById(R.id.chart_exam);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        rbExam = (RadioButton) view.findViewById(R.id.rb_exam);
        rbDegree = (RadioButton) view.findViewById(R.id.rb_degree);
        containerDegreeChart = (RelativeLayout) view.findViewById(R.id.container_degree_chart);
        containerExamChart = (RelativeLayout) view.findViewById(R.id.container_exam_chart);
        chartText = (LinearLayout) view.findViewById(R.id.chart_text);
        chartExamText = (FlowLayout) view.findViewById(R.id.chart_exam_text);
        tvDegreeExamText = (TextView) view.findViewById(R.id.tv_degree_exam_text);
        tvnext = (TextView) view.findViewById(R.id.tv_next);
        errorLayout = view.findViewById(R.id.error_container);
        errorButton = view.findViewById(R.id.error_button);
        errorMsg = view.findViewById(R.id.error_msg);
        degreeGraphHeading = (TextView) view.findViewById(R.id.degree_graph_heading);
        examGraphHeading = (TextView) view.findViewById(R.id.exam_graph_heading);

        floatingDegree = (CFloatingLabelItemPicker) view.findViewById(R.id.floating_degree);
        floatingCourse = (CFloatingLabelItemPicker) view.findViewById(R.id.floating_course);
        floatingExam = (CFloatingLabelItemPicker) view.findViewById(R.id.floating_exam);
        floatingDegree.setWidgetListener(this);
        floatingCourse.setWidgetListener(this);
        floatingExam.setWidgetListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        tvnext.setOnClickListener(this);
        mainLayout = view.findViewById(R.id.ll);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to BestFitHomeActivity. A different host throws ClassCastException, and
        // every later use of activity depends on this cast.
        activity = (BestFitHomeActivity) getActivity();
        dbAdapter = AppDBAdapter.getInstance(activity);
        user = dbAdapter.getUser();
        rbExam.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_button_drawable));
        rbDegree.setButtonDrawable(ContextCompat.getDrawable(activity, R.drawable.radio_button_drawable));
        // These two views live in the activity's toolbar, not in rootView, so they can only be
        // found once the activity exists.
        tvBestMatchcollegeText = activity.getActivityToolbar().findViewById(R.id.tv_matched_college);
        tvBestMatchcollegeNumber = activity.getActivityToolbar().findViewById(R.id.tv_matched_college_Number);
        // Has to follow the toolbar lookups above, because it sets typefaces on those toolbar
        // views too.
        setViewsTypeface();

        errorButton.setOnClickListener(this);//setting listener
        errorMsg.setTypeface(TypefaceUtils.getRobotoRegular(activity));//setting typeface to error message
        errorButton.setTypeface(TypefaceUtils.getRobotoRegular(activity));//setting typeface to error button

        // Saved state carries only the toolbar count, which onSaveInstanceState stores under the
        // same key.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("College_count")) {
                toolbarTotalCount = savedInstanceState.getInt("College_count", 0);
            }
        }

        // A count of 0 means nothing has been chosen yet, so the toolbar views keep their layout
        // state. For example, a restored 37 shows "37" and makes both toolbar views visible.
        if (toolbarTotalCount != 0) {
            tvBestMatchcollegeNumber.setText(toolbarTotalCount + "");
            tvBestMatchcollegeText.setVisibility(View.VISIBLE);
            tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
        }

        // For these two domain values the degree option is hidden, leaving exam selection as the
        // only path. The exam button's margins are zeroed so it sits alone.
        if (domainValue == 17 || domainValue == 10) {
            rbDegree.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(0, 0, 0, 0);
            rbExam.setLayoutParams(params);
        }
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    //method to show degree/course section cannot be fetched by API.
    private void showErrorLayout(String errorMessage)
    {
        // Makes the error container visible with the given text. setDegreeResponse hides it again
        // when data arrives.
        Utils.printLog(LOG_TAG, "showErrorLayout is called");
        errorLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(errorMessage);

    }

    //makes BestFitPresenter instance accessible across the fragment.
    public void setPresenter(BestFitPresenter presenter) {
        this.presenter = presenter;
    }

    public void setViewsTypeface() {

        // Needs activity and the toolbar views, so it must not run before onActivityCreated has
        // assigned them.
        tvDegreeExamText.setTypeface(TypefaceUtils.getRobotoLight(activity));
        tvBestMatchcollegeText.setTypeface(TypefaceUtils.getRobotoLight(activity));
        tvBestMatchcollegeNumber.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        tvnext.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        rbExam.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        rbDegree.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        degreeGraphHeading.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        examGraphHeading.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        floatingCourse.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        floatingCourse.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity));
        floatingDegree.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        floatingDegree.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity));
        floatingExam.setLabelTypeface(TypefaceUtils.getRobotoLight(activity));
        floatingExam.getInputWidget().setTypeface(TypefaceUtils.getRobotoRegular(activity));

    }

    //creating degree graph
    private void createChart(HorizontalBarChart mChart) {

        // Clearing the legend container stops legend rows from piling up when the user picks a
        // course again.
        mChart.clear(); //clearing previous graph and texts
        chartText.removeAllViews();

        // Touch and highlight are off, so the chart is display only.
        mChart.setTouchEnabled(false);
        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);


        mChart.setDrawGridBackground(false);

        // add x and y animation
        mChart.animateXY(3600, 3600);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        ArrayList<BarEntry> vals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

        // Bar 0 is the total for the domain and education level, and bar 1 is the matched count of
        // the chosen course. Both go through Float.parseFloat, so a non-numeric matched count
        // throws NumberFormatException.
        vals1.add(new BarEntry(Float.parseFloat(bestFitDegreeBean.getTotalCount() + ""), 0));
        vals1.add(new BarEntry(Float.parseFloat(alCourse.get(selectedCourseLocation).getMatchedCount())
                , 1));

        xVals.add("");//declaring empty value coz we are not going to lable anything to x-axis
        xVals.add("");

        //creating dynamic views for legend of chart
        LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsImage.gravity = Gravity.CENTER_VERTICAL;

        ImageView image1 = new ImageView(activity);
        image1.setLayoutParams(layoutParamsImage);
        // Colour index 0 pairs this bullet with bar 0, because set1.setColors hands
        // Utils.BAR_COLORS to the bars by entry index.
        Drawable drawable1 = createCircle(activity, 3, 3, 1, 0);
        image1.setImageDrawable(drawable1);

        LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsText.gravity = Gravity.CENTER_VERTICAL;

        TextView legText1 = new TextView(activity);
        legText1.setLayoutParams(layoutParamsText);
        legText1.setPadding(Utils.dpToPx(5), 0, 0, 0);
        String eduction = MappingUtils.educationLevelIdentifier(educationLevel);
        // Combines the domain name and the education level name from MappingUtils into the legend
        // line for bar 0.
        legText1.setText("Total number of " + MappingUtils.getDomainString(domainValue, activity) + " Colleges at " + eduction + " Level");
        legText1.setTextSize(10f);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(5, 5, 5, 5);

        LinearLayout ll1 = new LinearLayout(activity);
        ll1.setLayoutParams(layoutParams1);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll1.addView(image1);
        ll1.addView(legText1);

        ImageView image2 = new ImageView(activity);
        image2.setLayoutParams(layoutParamsImage);
        // Colour index 1 matches the bullet to the course bar, bar 1.
        Drawable drawable2 = createCircle(activity, 3, 3, 1, 1);
        image2.setImageDrawable(drawable2);

        TextView legText2 = new TextView(activity);
        legText2.setLayoutParams(layoutParamsText);
        legText2.setPadding(Utils.dpToPx(5), 0, 0, 0);
        legText2.setText("Total number of " + MappingUtils.getDomainString(domainValue, activity) + " colleges"
                + " having " + selectedDegree + " in " + selectedCourse);
        legText2.setTextSize(10f);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(5, 5, 5, 5);

        LinearLayout ll2 = new LinearLayout(activity);
        ll2.setLayoutParams(layoutParams1);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.addView(image2);
        ll2.addView(legText2);

        // The course row is added before the total row, so it is listed first.
        chartText.addView(ll2);
        chartText.addView(ll1);

        chartText.setOrientation(LinearLayout.VERTICAL);

        BarDataSet set1 = new BarDataSet(vals1, "");//DataSet 1
        // Sharing Utils.BAR_COLORS with createCircle keeps each bar the same colour as its legend
        // bullet.
        set1.setColors(Utils.BAR_COLORS);

        set1.setDrawValues(true);
        set1.setValueTextSize(11);
        // The INT formatter makes the value labels print whole counts instead of floats.
        set1.setValueFormatter(new DataFormatter(DataFormatter.FormatType.INT));
        dataSets.add(set1);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisMinValue(0f);
        rightAxis.setTextSize(11f);


        // Small totals hide the axis labels and grid lines and show only the ends of the axis. For
        // example, a total of 7 draws bars without labels, while 250 gets labels and grid lines.
        if (bestFitDegreeBean.getTotalCount() < 10) {
            rightAxis.setShowOnlyMinMax(true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
        } else {
            rightAxis.setShowOnlyMinMax(false);
            rightAxis.setDrawGridLines(true);
            rightAxis.setDrawLabels(true);
        }

        rightAxis.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis is kept without labels, lines or grid, and with minimum 0, so only the
        // right axis can show a scale.
        leftAxis.setDrawLabels(false);
        mChart.getXAxis().setDrawAxisLine(false);
        mChart.getXAxis().setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        // Each xVals entry is an empty label, one per bar, which keeps the value axis unlabeled.
        BarData data = new BarData(xVals, dataSets);

        data.setDrawValues(true);
        data.setValueFormatter(new DataFormatter(DataFormatter.FormatType.INT));

        mChart.setData(data);
    }

    //creating the bullets
    public Drawable createCircle(Activity context, int radius, int radius1, int width, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setColor(Utils.BAR_COLORS[color]);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(Utils.dpToPx(width), Utils.BAR_COLORS[color]);
        // setSize gives the ImageView an intrinsic size. Without it the oval would have no size of
        // its own.
        gradientDrawable.setSize(Utils.dpToPx(radius), Utils.dpToPx(radius1));

        return gradientDrawable;
    }

    //creating Exam graph
    private void createExamChart(HorizontalBarChart mChart, LinkedHashMap<String, String> examMap) {

        // Same reset as in createChart, so that redrawing after a new exam selection does not keep
        // old legend rows.
        mChart.clear();
        chartExamText.removeAllViews();

        mChart.setTouchEnabled(false);
        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);

        // add x and y animation
        mChart.animateXY(3600, 3600);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        ArrayList<BarEntry> vals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

        // Reset here so the total reflects only this map. When the map is empty this method is not
        // called, and the previous total remains.
        totalExam = 0;
        int x = 0;
        int previousValue = 0;//for y axis range
        // Creating dynamic view for exam graph
        LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsImage.gravity = Gravity.CENTER_VERTICAL;

        int size = examMap.size();
        // Sized to the whole map, but at most four slots are filled. The rest stay null and are
        // skipped when the legend is added.
        View[] array = new View[size];

        // A LinkedHashMap is walked in insertion order, so the first four entries as received are
        // the ones drawn.
        for (Map.Entry<String, String> entry : examMap.entrySet()) {
            System.out.println(entry.getKey() + " => " + entry.getValue());


            xVals.add("");
            // Uses the entry's position as the bar index, which is also the colour index passed to
            // createCircle.
            vals1.add(new BarEntry(Float.parseFloat(entry.getValue()), x));

            //calculating totalcountExams, displaying 4 max and showing total
            totalExam = totalExam + Integer.parseInt(entry.getValue());

            ImageView image1 = new ImageView(activity);
            image1.setLayoutParams(layoutParamsImage);
            Drawable drawable1 = createCircle(activity, 3, 3, 1, x);
            image1.setImageDrawable(drawable1);

            LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsText.gravity = Gravity.CENTER_VERTICAL;

            TextView legText1 = new TextView(activity);
            legText1.setLayoutParams(layoutParamsText);
            legText1.setText("  " + entry.getKey());
            legText1.setTextSize(10f);

            FlowLayout.LayoutParams layoutParams1 = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


            // The last entry of the map gets no left margin. This can only apply when the map has
            // four or fewer entries, because the loop stops after four.
            if (x == (examMap.size() - 1))
                layoutParams1.setMargins(0, 5, 5, 5);
            else
                layoutParams1.setMargins(5, 5, 5, 5);

            LinearLayout ll1 = new LinearLayout(activity);
            ll1.setLayoutParams(layoutParams1);
            ll1.setOrientation(LinearLayout.HORIZONTAL);


            ll1.addView(image1);
            ll1.addView(legText1);
            array[x] = ll1;

            //Adding only 4 items to graph
            x++;
            // The count is added to totalExam before this check, but previousValue is updated
            // after it. With six exams, totalExam sums the first four counts, and previousValue
            // holds the largest of the first three.
            if (x == 4) {
                break;
            }
            //range of y axis
            int val = 0;
            // Keeps the running maximum, which later decides whether the axis labels are shown.
            val = Integer.parseInt(entry.getValue());
            if (val > previousValue)
                previousValue = val;

        }

        // Adds the legend rows in reverse. Rows A, B, C and D are placed as D, C, B, A.
        for (int i = size - 1; i >= 0; i--)
            if (array[i] != null)
                chartExamText.addView(array[i]);

        // The toolbar count becomes the summed total. For example, counts 12, 30 and 5 show 47,
        // which is the number Next later compares against 5.
        tvBestMatchcollegeNumber.setText(totalExam + "");

        BarDataSet set1 = new BarDataSet(vals1, "");//DataSet 1
        set1.setColors(Utils.BAR_COLORS);
        set1.setDrawValues(true);
        set1.setValueTextSize(11);

        set1.setValueFormatter(new DataFormatter(DataFormatter.FormatType.INT));
        dataSets.add(set1);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisMinValue(0f);
        rightAxis.setValueFormatter(new DataFormatter(DataFormatter.FormatType.INT));

        rightAxis.setTextSize(11f);

        // Same threshold as the degree chart, but applied to the largest single count rather than
        // to a total.
        if (previousValue < 10) {
            rightAxis.setShowOnlyMinMax(true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
        } else {
            rightAxis.setShowOnlyMinMax(false);
            rightAxis.setDrawGridLines(true);
            rightAxis.setDrawLabels(true);
        }

        rightAxis.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        mChart.getXAxis().setDrawAxisLine(false);
        mChart.getXAxis().setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(true);
        data.setValueFormatter(new DataFormatter(DataFormatter.FormatType.INT));

        mChart.setData(data);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_next) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The toolbar text is the source of the count. For example, 4 opens the college
                // list directly, while 40 goes to the location step first.
                toolbarTotalCount = Utils.getInt(tvBestMatchcollegeNumber.getText().toString().trim());
                if (toolbarTotalCount <= 5)
                    showCollegeList();
                else
                    getLocationResponse();
            } else {
                activity.setToastMethod(getResources().getString(R.string.generalError1));
            }
        }

    }

    public void onBackPressed() {
        // Pops this fragment's back stack entry, such as the location fragment pushed by
        // callLocationFragment.
        this.getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onShowItemPickerDialog(FloatingLabelItemPicker widget) {

        if (widget.getId() == R.id.floating_degree) {
            // The degree list is fetched only while it is missing. setDegreeResponse opens the
            // dialog itself once it receives the list.
            if (arrayDegree == null || (arrayDegree != null && arrayDegree.length == 0)) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    getDegreeResponse();
                } else {
                    activity.setToastMethod(getResources().getString(R.string.generalError1));
                }
            }
            // When the request above has just been sent, degreeMap is still null and no dialog
            // opens here. Later taps reuse the loaded list.
            if (degreeMap != null)
                showDegreeDialog();

            // With a course already chosen, the degree chart and the Next button are shown again
            // while the user picks.
            if (selectedCourse != null) {
                containerExamChart.setVisibility(View.GONE);
                containerDegreeChart.setVisibility(View.VISIBLE);
                tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
                tvBestMatchcollegeText.setVisibility(View.VISIBLE);
                tvnext.setVisibility(View.VISIBLE);
            }
        }
        if (widget.getId() == R.id.floating_course) {
            // The course list comes from setCourseResponse. An empty or missing list only shows a
            // toast.
            if (alCourse != null && alCourse.size() > 0) {
                showCourseDialog();
            } else {
                activity.setToastMethod("No course to show");
            }
        }
        if (widget.getId() == R.id.floating_exam) {
            // Exam selection happens in a separate activity, and its result arrives in
            // onActivityResult.
            examInterestedClick();
        }

    }

    //showing Degree Alert Dialog
    private void showDegreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select your degree")
                .setItems(arrayDegree, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // arrayDegree and arrayDegreeId share order, so which gives the matching
                        // name and id.
                        floatingDegree.setText(arrayDegree[which]);
                        floatingDegree.floatLabel();
                        selectedDegree = arrayDegree[which];
                        selectedDegreeId = arrayDegreeId[which];
                        // Until a course is picked, the toolbar shows the total for the domain and
                        // level, read from the last degree response.
                        tvBestMatchcollegeNumber.setText(bestFitDegreeBean.getTotalCount() + "");
                        tvBestMatchcollegeText.setVisibility(View.VISIBLE);
                        tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
                        // Requests the courses of the new degree. setCourseResponse then clears
                        // any earlier course choice.
                        getCourseResponse();
                    }
                });

        // Kept in a field so that onStop can cancel whichever dialog is open.
        alert = builder.create();
        alert.show();
    }

    private void showCourseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select your course")
                .setItems(arrayCourse, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The index of the clicked row equals the index in alCourse, because
                        // arrayCourse was built in that order.
                        showCourseView(which);
                    }
                });

        alert = builder.create();
        alert.show();
    }

    /**
     * which must be a valid index into the current alCourse.
     */
    public void showCourseView(int which) {
        floatingCourse.setText(alCourse.get(which).getCourseName());
        floatingCourse.floatLabel();
        selectedCourse = alCourse.get(which).getCourseName();
        // Must be set before createChart, which reads the matched count at this index.
        selectedCourseLocation = which;
        createChart(horizontalBarChart);
        containerExamChart.setVisibility(View.GONE);
        containerDegreeChart.setVisibility(View.VISIBLE);
        tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
        tvBestMatchcollegeText.setVisibility(View.VISIBLE);
        tvnext.setVisibility(View.VISIBLE);
        tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
        // The toolbar now shows the course's matched count. For example, picking "Civil (42)"
        // shows 42.
        tvBestMatchcollegeNumber.setText(alCourse.get(which).getMatchedCount() + "");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Switches the visible picker and chart between exam mode and degree mode. The toolbar
        // count is restored from the state stored for that mode.
        switch (i) {
            case R.id.rb_exam:
                floatingCourse.setVisibility(View.GONE);
                floatingDegree.setVisibility(View.GONE);
                containerDegreeChart.setVisibility(View.GONE);
                floatingExam.setVisibility(View.VISIBLE);
                // A non-null examMap means exams were loaded earlier, so the chart and the saved
                // totalExam can be shown again.
                if (examMap != null) {
                    containerExamChart.setVisibility(View.VISIBLE);
                    tvBestMatchcollegeNumber.setText(totalExam + "");
                    tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
                    tvBestMatchcollegeText.setVisibility(View.VISIBLE);
                    tvnext.setVisibility(View.VISIBLE);
                } else {
                    tvBestMatchcollegeNumber.setVisibility(View.INVISIBLE);
                    tvBestMatchcollegeText.setVisibility(View.INVISIBLE);
                    tvnext.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.rb_degree:
                floatingDegree.setVisibility(View.VISIBLE);
                containerExamChart.setVisibility(View.GONE);
                floatingExam.setVisibility(View.GONE);
                // A selected degree implies bestFitDegreeBean is set, so its total can be shown
                // while the course is still open.
                if (selectedDegree != null) {
                    floatingCourse.setVisibility(View.VISIBLE);
                    tvBestMatchcollegeNumber.setText(bestFitDegreeBean.getTotalCount() + "");
                    tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
                } else {
                    tvBestMatchcollegeText.setVisibility(View.INVISIBLE);
                    tvBestMatchcollegeNumber.setVisibility(View.INVISIBLE);
                }
                // A non-null course implies alCourse and selectedCourseLocation are valid. The
                // course count then replaces the degree total in the toolbar.
                if (selectedCourse != null) {
                    containerDegreeChart.setVisibility(View.VISIBLE);
                    tvBestMatchcollegeNumber.setText(alCourse.get(selectedCourseLocation).getMatchedCount() + "");
                    tvBestMatchcollegeText.setVisibility(View.VISIBLE);
                    tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
                    tvnext.setVisibility(View.VISIBLE);

                } else {
                    containerDegreeChart.setVisibility(View.GONE);
                    tvBestMatchcollegeText.setVisibility(View.INVISIBLE);
                    tvnext.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
    }

    private void examInterestedClick() {
        Utils.printLog("BestFitHomeFragment", "on click exam interested");

        // Sends the domain, the education level and the last returned selection, so the picker
        // opens with the current choices.
        Intent intent = new Intent(activity, ExamCountryInterestActivity.class);
        intent.putExtra("fragment_screen_name", "exam_interest_screen");
        intent.putExtra("education_level", educationLevel);
        intent.putExtra("domain", domainValue);
        intent.putExtra("screen_name", 7788);
        intent.putExtra("exam_interested", userSelectedMapString);
        // CLEAR_TOP removes any activities above an existing instance of the picker instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 221 is the code that onActivityResult checks.
        startActivityForResult(intent, 221);
    }

    // shows the degree selector and opens the degree dialog
    public void setDegreeResponse(BestFitDegreeBean bestFitDegreeBean) {
        // Shows the main layout and hides any error, because data has arrived.
        mainLayout.setVisibility(View.VISIBLE);
        floatingDegree.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        this.bestFitDegreeBean = bestFitDegreeBean;
        degreeMap = bestFitDegreeBean.getDegreesMap();
        // values() and keySet() of the same LinkedHashMap iterate in the same order. For example,
        // {"12":"B.Tech","15":"MBA"} gives ["B.Tech","MBA"] and ["12","15"].
        arrayDegree = degreeMap.values().toArray(new String[0]);
        arrayDegreeId = degreeMap.keySet().toArray(new String[0]);
        showDegreeDialog();
    }

    // fills the course list and resets the course selector
    public void setCourseResponse(ArrayList<BestFitCourseBean> alCourse) {

        // Clears the course so that onCheckedChanged and onShowItemPickerDialog treat it as
        // unchosen until the user picks from the new list.
        selectedCourse = null;
        this.alCourse = alCourse;
        arrayCourse = new String[alCourse.size()];

        for (int i = 0; i < alCourse.size(); i++)
            arrayCourse[i] = alCourse.get(i).getCourseName() + " (" + alCourse.get(i).getMatchedCount() + ")";

        containerDegreeChart.setVisibility(View.GONE);
        floatingCourse.setVisibility(View.VISIBLE);
        floatingCourse.setText("");
        // Next stays hidden until a course is picked again through showCourseView.
        tvnext.setVisibility(View.INVISIBLE);

        // The handler belongs to the calling thread's looper. After 350 ms it anchors the now
        // empty label back inside the field.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                floatingCourse.anchorLabel();
            }
        }, 350);
    }

    //Exam response
    public void setExamResponse(LinkedHashMap<String, String> mapSortedExams) {
        examMap = mapSortedExams;
        // The exam names are the map keys, and the values are the college counts that
        // createExamChart parses.
        ArrayList<String> examkeys = new ArrayList<String>(examMap.keySet());

        StringBuilder commaSeperatedExam = new StringBuilder();
        // Joins the names with commas and no spaces, for example "JEE,GATE". callLocationFragment
        // and showCollegeList later pass this text as exam_names.
        for (int i = 0; i < examkeys.size(); i++) {
            if (i != 0) {
                commaSeperatedExam.append(",");
            }
            commaSeperatedExam.append(examkeys.get(i));
        }
        floatingExam.setText(commaSeperatedExam.toString());
        // set the chart height by the number of exams
        if (mapSortedExams.isEmpty()) {
            // With no exams the chart is hidden, but totalExam and the toolbar number keep their
            // previous values, because createExamChart does not run.
            horizontalBarChartExam.setVisibility(View.INVISIBLE);
        } else {
            // The chart height grows with the exam count: 50 dp for one, 70 dp for two, and 120 dp
            // for three or more. Each version is placed below the exam heading.
            if (mapSortedExams.size() == 1) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        Utils.dpToPx(50));
                layoutParams.setMargins(25, 5, 25, 0);
                layoutParams.addRule(RelativeLayout.BELOW, examGraphHeading.getId());
                horizontalBarChartExam.setLayoutParams(layoutParams);
            } else if (mapSortedExams.size() == 2) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        Utils.dpToPx(70));
                layoutParams.setMargins(25, 5, 25, 0);
                layoutParams.addRule(RelativeLayout.BELOW, examGraphHeading.getId());
                horizontalBarChartExam.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        Utils.dpToPx(120));
                layoutParams.setMargins(25, 5, 25, 0);
                layoutParams.addRule(RelativeLayout.BELOW, examGraphHeading.getId());
                horizontalBarChartExam.setLayoutParams(layoutParams);
            }

            createExamChart(horizontalBarChartExam, mapSortedExams);
        }
        // These views are shown even for an empty map, so Next stays reachable.
        mainLayout.setVisibility(View.VISIBLE);
        containerExamChart.setVisibility(View.VISIBLE);
        tvBestMatchcollegeNumber.setVisibility(View.VISIBLE);
        tvBestMatchcollegeText.setVisibility(View.VISIBLE);
        tvnext.setVisibility(View.VISIBLE);

    }

    /**
     * Checks no connectivity itself. onShowItemPickerDialog checks before calling it.
     */
    public void getDegreeResponse() {
        String degreeQuery = createDegreeJson();
        // The last argument is the screen number, matching the screen_no in the JSON. 1 is
        // degrees, 2 courses, 3 exams and 4 locations.
        presenter.getBestFitResponse(degreeQuery, true, 1);
    }

    public void getCourseResponse() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String courseQuery = createCourseJson();
            presenter.getBestFitResponse(courseQuery, true, 2);
        } else {
            activity.setToastMethod(getResources().getString(R.string.generalError1));
        }

    }

    //Get JSON for Exam
    public void getExamResponse(ArrayList<String> nidList) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String examQuery = createExamJson(nidList);
            // An empty query means JSON building failed, so no request is sent.
            if (!examQuery.equals(""))
                presenter.getBestFitResponse(examQuery, true, 3);
        } else {
            activity.setToastMethod(getResources().getString(R.string.generalError1));
        }

    }

    /**
     * Builds a flat object such as
     * {"domain":3,"education_level":2,"screen_no":1,"app_version":…,"os_version":"android"}.
     */
    private String createDegreeJson() {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domainValue);
            jsonWriter.name("education_level").value(educationLevel);
            jsonWriter.name("screen_no").value(1);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            // On failure jsonQuery stays empty, and the caller sends that empty string as the
            // query.
            e.printStackTrace();
        }
        return jsonQuery;
    }

    private String createCourseJson() {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domainValue);
            jsonWriter.name("education_level").value(educationLevel);
            jsonWriter.name("screen_no").value(2);
            // If no degree has been chosen, Gson's JsonWriter writes a null string as JSON null.
            jsonWriter.name("degree").value(selectedDegreeId);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    //Exam INterested Json query creation
    private String createExamJson(ArrayList<String> nids) {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);

        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domainValue);
            jsonWriter.name("screen_no").value(3);
            // List.toString without the brackets keeps the spaces. For example, [101, 205] becomes
            // "101, 205", unlike the whitespace-stripped form used for the location step.
            jsonWriter.name("exam_nids").value(nids.toString().replace("[", "").replace("]", ""));
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    public void getLocationResponse() {

        // The location list is cached in the activity's location fragment. Once it is loaded, it
        // is reused without another request.
        if (activity.getLocationFragment().getLocationListArray() == null) {
            String urlStr = createLocationJson();
            presenter.getBestFitResponse(urlStr, true, 4);
        } else {
            callLocationFragment(activity.getLocationFragment().getLocationListArray());
        }
    }

    public void callLocationFragment(ArrayList<BestFitLocationBean> locationArray) {
        // While the fragment is stopped, the call does nothing, and nothing is stored to open the
        // location fragment later.
        if (!isInBackground) {
            BestFitLocationFragment locationFragment = activity.getLocationFragment();
            Bundle locationArgs = new Bundle();
            locationArgs.putInt("education_level", educationLevel);
            locationArgs.putInt("domain", domainValue);
            Bundle filtersConditionBundle = new Bundle();
            // The radio state picks which filters go to the next screen: the degree id, course and
            // degree name, or the exam ids and names.
            if (rbDegree.isChecked()) {
                filtersConditionBundle.putBoolean("isDegree", true);
                filtersConditionBundle.putString("degree", selectedDegreeId);
                filtersConditionBundle.putString("course", selectedCourse + "");
                filtersConditionBundle.putString("best_degree_name", selectedDegree + "");
            } else {
                filtersConditionBundle.putBoolean("isDegree", false);
                // Strips the brackets and all whitespace. For example, [101, 205] becomes
                // "101,205".
                filtersConditionBundle.putString("exam_nids", selectedExamList.toString().replace("[", "").replace("]", "").replaceAll("\\s", ""));
                filtersConditionBundle.putString("exam_names", floatingExam.getText().toString().trim());

            }
            locationArgs.putBundle("filter_data", filtersConditionBundle);
            locationArgs.putSerializable("LocationArray", locationArray);
            String totalCollegeCount = tvBestMatchcollegeNumber.getText().toString().trim();
            // Integer.parseInt throws NumberFormatException if the toolbar text is not a plain
            // integer.
            toolbarTotalCount = Integer.parseInt(totalCollegeCount);
            locationArgs.putInt("College_count", toolbarTotalCount);

            locationFragment.setArguments(locationArgs);
            locationFragment.setPresenter(presenter);
            // Adding to the back stack lets Back return to this fragment, where the picks are
            // still held by the retained instance.
            getFragmentManager().beginTransaction().replace(R.id.fragment_bestfit_container,
                    locationFragment, BestFitLocationFragment.class.getName()).addToBackStack(BestFitLocationFragment.class.getName()).commit();
        }
    }

    private String createLocationJson() {
        String jsonQuery = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            jsonWriter.name("domain").value(domainValue);
            jsonWriter.name("education_level").value(educationLevel);
            jsonWriter.name("screen_no").value(4);
            jsonWriter.name("app_version").value(GTMUtils.getVersionName(activity));
            jsonWriter.name("os_version").value("android");

            // Mirrors the filter choice in callLocationFragment, so the location query and the
            // arguments sent later describe the same selection.
            if (rbDegree.isChecked()) {
                jsonWriter.name("degree").value(selectedDegreeId);
                jsonWriter.name("course").value(selectedCourse);
            } else {
                dbAdapter.getUser().getExamInterestedIdList();
                // Sends the same comma-joined, whitespace-free ids that callLocationFragment
                // passes on.
                jsonWriter.name("exam_nids").value(selectedExamList.toString().replace("[", "").replace("]", "").replaceAll("\\s", ""));
            }
            jsonWriter.endObject();
            jsonWriter.close();
            jsonQuery = stringWriter.toString();
            Utils.printLog("Response", "jsonquery=" + jsonQuery);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonQuery;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. Any return from request 221 that carries data is
        // processed.
        if ((requestCode == 221) && (data != null)) {
            // The extra is read as JSON of an ordered map whose keys become selectedExamList.
            // Those keys are sent as exam_nids.
            String examInterestedList = data.getExtras().getString("ExamInterestedList", "");
            userSelectedMapString = examInterestedList;
            LinkedHashMap<String, String> examInterestedIdMapUpdated = null;
            try {
                Type responseType = new TypeToken<LinkedHashMap<String, String>>() {
                }.getType();
                examInterestedIdMapUpdated = (LinkedHashMap<String, String>) Utils.read(examInterestedList, responseType);
                selectedExamList = new ArrayList<>(examInterestedIdMapUpdated.keySet());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when parsing failed, in which case the previous selectedExamList, if any,
            // is sent again.
            if (selectedExamList != null)
                getExamResponse(selectedExamList);

        }
    }

    public void showCollegeList() {

        activity.getLocationFragment();
        Bundle locationArgs = new Bundle();
        locationArgs.putInt("education_level", educationLevel);
        locationArgs.putInt("domain", domainValue);
        Bundle filtersConditionBundle = new Bundle();
        if (rbDegree.isChecked()) {
            filtersConditionBundle.putBoolean("isDegree", true);
            filtersConditionBundle.putString("degree", selectedDegreeId);
            filtersConditionBundle.putString("course", selectedCourse + "");
            filtersConditionBundle.putString("best_degree_name", selectedDegree + "");
        } else {
            filtersConditionBundle.putBoolean("isDegree", false);
            // selectedExamList is set only by onActivityResult, so exam mode needs a returned exam
            // selection first.
            filtersConditionBundle.putString("exam_nids", selectedExamList.toString().replace("[", "").replace("]", "").replaceAll("\\s", ""));
            filtersConditionBundle.putString("exam_names", floatingExam.getText().toString().trim());
        }
        locationArgs.putBundle("filter_data", filtersConditionBundle);

        String totalCollegeCount = tvBestMatchcollegeNumber.getText().toString().trim();
        // Utils.getInt parses the toolbar text that onClick compared against 5.
        toolbarTotalCount = Utils.getInt(totalCollegeCount);
        locationArgs.putInt("College_count", toolbarTotalCount);

        // The college list opens as a separate activity with the same arguments that the location
        // fragment would receive.
        Intent collegeResultIntent = new Intent(activity, BestFitCollegesResultActivity.class);
        collegeResultIntent.putExtras(locationArgs);
        startActivity(collegeResultIntent);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The toolbar view is null before onActivityCreated. Empty text is skipped, so only a real
        // count is saved.
        if (tvBestMatchcollegeNumber != null) {
            String totalCollegeCount = tvBestMatchcollegeNumber.getText().toString().trim();
            if (!totalCollegeCount.equals("")) {
                outState.putInt("College_count", Integer.parseInt(totalCollegeCount));
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (alert != null) {
            // Cancels any degree or course dialog still open, so it does not outlive the stopped
            // activity.
            alert.cancel();
        }
        // From here on, callLocationFragment refuses fragment transactions.
        isInBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Transactions are allowed again once the fragment is visible and interactive.
        isInBackground = false;
    }
}
