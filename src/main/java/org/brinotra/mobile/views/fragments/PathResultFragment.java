/*
 * Shows a path-analysis result screen: a score card for an entrance exam, a score card for the
 * academic profile, pie charts for degree and gender, and bar charts for class ten marks, class
 * twelve marks, graduation marks and work experience. onActivityCreated inflates nothing new; it
 * styles the views and stamps each one with a string tag. updateView later finds those same views
 * again by tag through the ViewPager and fills them from a PathFinderGraph, which means
 * onActivityCreated must have run first. buildPieChart and buildBarChart hold the shared chart
 * styling, and both read the screenSize field to pick larger text and the built-in legend on
 * extra-large screens. showErrorView and showResult switch between the scrolling result content
 * and the error container.
 */
package org.brinotra.mobile.views.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PathFinderGraph;
import org.brinotra.mobile.util.DataFormatter;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.PathFinderCollegeActivity;

public class PathResultFragment extends Fragment{
    private static final String LOG_TAG = "PathfinderResultFragment";


    /**
     * String tags set on the views in onActivityCreated; updateView uses them with
     * findViewWithTag, so each value here must match on both sides.
     */
    private static final String TAG_ACADEMIC_SCORE = "tag_academic_score";
    private static final String TAG_ACADEMIC_INFO = "tag_academic_info";

    private static final String TAG_DEGREE = "tag_degree";
    private static final String TAG_DEGREE_LEGEND = "tag_degree_legend";

    private static final String TAG_GENDER = "tag_gender";
    private static final String TAG_GENDER_LEGEND = "tag_gender_legend";

    private static final String TAG_TEN = "tag_ten";
    private static final String TAG_TWELVE = "tag_twelve";
    private static final String TAG_GRAD = "tag_grad";
    private static final String TAG_WORK = "tag_work";

    private static final String TAG_CARD_LAYOUT = "tag_card_layout";
    private static final String TAG_DISCLAIMER = "tag_disclaimer";

    /**
     * Root view inflated in onCreateView; onActivityCreated looks up every child from it, so it is
     * non-null only after onCreateView.
     */
    private View resultView;
    private NestedScrollView scrollView;
    private RelativeLayout errorView;
    public Button btnRetry;
    private TextView errorMsg;

    private static final String TAG_CARD_EXAM = "tag_card_exam";
    private static final String TAG_EXAM_SCORE = "tag_exam_score";
    private static final String TAG_EXAM_INFO = "tag_exam_info";

    /**
     * Shared palette for the pie slices and the bars, applied by index. The first and seventh
     * colours are the same, so entry 6 repeats entry 0's colour, and the library cycles the list
     * for an eighth entry onward.
     */
    public static final int[] BAR_COLORS = { Color.rgb(245, 199, 0), Color.rgb(42, 109, 130), Color.rgb(53, 194, 209), Color.rgb(106, 150, 31), Color.rgb(254, 149, 7), Color.rgb(179, 48, 80), Color.rgb(245, 199, 0)};

    /**
     * Holds only the size bits of screenLayout, set in onActivityCreated. The charts compare it
     * with SCREENLAYOUT_SIZE_XLARGE, and since no larger size constant exists, the comparison
     * holds only on extra-large screens.
     */
    private int screenSize;

    /**
     * Logs the entry and returns a fragment with no arguments bundle, so all data reaches it later
     * through updateView.
     */
    public static PathResultFragment newInstance() {

        Utils.printLog(LOG_TAG,"Entered Pathfinder Result Screen");

        return new PathResultFragment();
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the
     * fragment manager attaches the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        resultView = inflater.inflate(R.layout.fragment_path_analysis, container, false);

        return resultView;
    }

    /**
     * Runs after onCreateView has set resultView. It finds each child view, applies the typefaces,
     * and sets the tags that updateView depends on.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must be a PathFinderCollegeActivity, otherwise this cast throws
        // ClassCastException.
        PathFinderCollegeActivity collegeActivity = (PathFinderCollegeActivity)getActivity();

        // Masking with SCREENLAYOUT_SIZE_MASK drops the other screenLayout flags, such as long and
        // layout direction, and keeps only the size class.
        screenSize = collegeActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        LinearLayout resultLayout = (LinearLayout) resultView.findViewById(R.id.pathfinder_result_layout);
        scrollView = (NestedScrollView) resultView.findViewById(R.id.nestedScrollView);

        //Card exam
        TextView textViewCardExamTitle = (TextView) resultView.findViewById(R.id.card_exam_title);
        TextView textViewCardExamValue = (TextView) resultView.findViewById(R.id.card_exam_score);
        TextView textViewCardExamInfo = (TextView) resultView.findViewById(R.id.card_exam_info);
        CardView cardview_exam = (CardView) resultView.findViewById(R.id.card_exam);

        //Card acadmic
        TextView textviewCardAcadmicTitle = (TextView) resultView.findViewById(R.id.card_acd_title);
        TextView textviewGenterTitle = (TextView) resultView.findViewById(R.id.gender_title);
        TextView txt_card_acd_value = (TextView) resultView.findViewById(R.id.card_academic_score);
        TextView txt_card_acd_info = (TextView) resultView.findViewById(R.id.card_academic_info);

        //Degree card
        TextView txt_degree_title = (TextView) resultView.findViewById(R.id.degree_title);
        PieChart mDegreePieChart = (PieChart) resultView.findViewById(R.id.pieChart);

        //Gender card
        PieChart mNewPieChart = (PieChart) resultView.findViewById(R.id.genderpieChart);

        //TenMarks card
        TextView txt_tenchart = (TextView)resultView.findViewById(R.id.tenchart_title);
        TextView txt_twelvechart = (TextView)resultView.findViewById(R.id.twelvechart_title);
        TextView txt_graduatechart = (TextView)resultView.findViewById(R.id.garduatechart_title);

        //workexpchart
        TextView workexpchart = (TextView)resultView.findViewById(R.id.workchart_title);

        //charts
        BarChart tenmarkschart = (BarChart)resultView.findViewById(R.id.tenchart);
        BarChart twelvemarkschart = (BarChart)resultView.findViewById(R.id.twelvechart);
        BarChart graduationmarkschart = (BarChart)resultView.findViewById(R.id.graduatechart);
        BarChart workexpechart = (BarChart)resultView.findViewById(R.id.workchart);

        //linear Top info
        TextView genderinfo = (TextView) resultView.findViewById(R.id.gender_info);
        TextView degreeinfo = (TextView) resultView.findViewById(R.id.degree_info);

        //linear bottom info
        TextView tenmarksinfo = (TextView) resultView.findViewById(R.id.ten_info);
        TextView twelvemarksinfo = (TextView) resultView.findViewById(R.id.twelve_info);
        TextView graduationinfo = (TextView) resultView.findViewById(R.id.graduate_info);
        TextView workexpinfo = (TextView) resultView.findViewById(R.id.work_info);

        //Disclaimer
        TextView txt_disclaimer = (TextView) resultView.findViewById(R.id.textViewDisclaimer);

        LinearLayout genderLegedLayout = (LinearLayout) resultView.findViewById(R.id.gender_legend);
        LinearLayout degreeLegedLayout = (LinearLayout) resultView.findViewById(R.id.degree_legend);

        errorView = (RelativeLayout) resultView.findViewById(R.id.error_container);
        btnRetry = (Button) resultView.findViewById(R.id.error_button);

        errorMsg = (TextView) resultView.findViewById(R.id.error_msg);

        // Titles, scores and the gender title use the medium weight, while the info lines and the
        // disclaimer use the regular weight.
        textViewCardExamTitle.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        textviewGenterTitle.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        textViewCardExamValue.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        textViewCardExamInfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
        genderinfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
        degreeinfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
        tenmarksinfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
        twelvemarksinfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
        graduationinfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
        workexpinfo.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));


        textviewCardAcadmicTitle.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        txt_card_acd_value.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        txt_card_acd_info.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));

        txt_degree_title.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        txt_tenchart.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        txt_twelvechart.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        txt_graduatechart.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));
        workexpchart.setTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));

        txt_disclaimer.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));

        // Tags are set last. Until this step runs, the findViewWithTag calls in updateView return
        // null and the casts there would hand back null views.
        cardview_exam.setTag(TAG_CARD_EXAM);
        textViewCardExamValue.setTag(TAG_EXAM_SCORE);
        txt_card_acd_value.setTag(TAG_ACADEMIC_SCORE);
        textViewCardExamInfo.setTag(TAG_EXAM_INFO);
        txt_card_acd_info.setTag(TAG_ACADEMIC_INFO);

        mDegreePieChart.setTag(TAG_DEGREE);
        mNewPieChart.setTag(TAG_GENDER);

        tenmarkschart.setTag(TAG_TEN);
        twelvemarkschart.setTag(TAG_TWELVE);
        graduationmarkschart.setTag(TAG_GRAD);
        workexpechart.setTag(TAG_WORK);

        resultLayout.setTag(TAG_CARD_LAYOUT);
        genderLegedLayout.setTag(TAG_GENDER_LEGEND);
        degreeLegedLayout.setTag(TAG_DEGREE_LEGEND);

        txt_disclaimer.setTag(TAG_DISCLAIMER);
    }

    //Font sizes
    private static final float BAR_CHART_FONTSIZE = 12f;
    /**
     * Base for the text in the custom legend rows, which buildPieChart sets to this value plus 2,
     * or 10sp.
     */
    private static final float TENMARKS_BAR_FONTSIZE = 8f;

    /**
     * Fills every card and chart from pathFinderGraph. exam and every map returned by the graph
     * must be non-null, because exam is dereferenced and each map is iterated without checks.
     * strEXamChoice only appears inside the exam sentence.
     */
    public void updateView(PathFinderGraph pathFinderGraph, ViewPager viewPagerColleges, PathFinderCollegeActivity collegeActivity, String exam, String strEXamChoice) {

        // Views are found under viewPagerColleges and not under resultView. findViewWithTag
        // searches depth-first and returns the first match, so the fragment's view has to be
        // inside that pager, and the tags must be unique within it.
        CardView cardview_exam = (CardView) viewPagerColleges.findViewWithTag(TAG_CARD_EXAM);
        TextView textViewCardExamValue = (TextView) viewPagerColleges.findViewWithTag(TAG_EXAM_SCORE);
        TextView txt_card_acd_value = (TextView) viewPagerColleges.findViewWithTag(TAG_ACADEMIC_SCORE);
        TextView textViewCardExamInfo = (TextView) viewPagerColleges.findViewWithTag(TAG_EXAM_INFO);
        TextView txt_card_acd_info = (TextView) viewPagerColleges.findViewWithTag(TAG_ACADEMIC_INFO);

        PieChart mPieChart = (PieChart) viewPagerColleges.findViewWithTag(TAG_DEGREE);
        PieChart mNewPieChart = (PieChart) viewPagerColleges.findViewWithTag(TAG_GENDER);

        BarChart tenmarks = (BarChart) viewPagerColleges.findViewWithTag(TAG_TEN);
        BarChart twelvemarks = (BarChart) viewPagerColleges.findViewWithTag(TAG_TWELVE);
        BarChart graduationmarks = (BarChart) viewPagerColleges.findViewWithTag(TAG_GRAD);
        BarChart workexpmarks = (BarChart) viewPagerColleges.findViewWithTag(TAG_WORK);

        LinearLayout resultLayout = (LinearLayout) viewPagerColleges.findViewWithTag(TAG_CARD_LAYOUT);
        LinearLayout genderLegedLayout = (LinearLayout) viewPagerColleges.findViewWithTag(TAG_GENDER_LEGEND);
        LinearLayout degreeLegedLayout = (LinearLayout) viewPagerColleges.findViewWithTag(TAG_DEGREE_LEGEND);

        // The card layout is made visible on every update, whatever its state was before.
        resultLayout.setVisibility(View.VISIBLE);

        mPieChart.setCenterText("Degree");
        mNewPieChart.setCenterText("Gender");

        // The exam card is hidden when the caller passes "no" in any letter case, or when the
        // graph has a null or empty exam value. In that case the score and info texts are left
        // untouched. For example, exam "NO" with exam value "72" still hides the card.
        if(exam.equalsIgnoreCase("no") || TextUtils.isEmpty(pathFinderGraph.getExamValue())){
            cardview_exam.setVisibility(View.GONE);
        }else {
            textViewCardExamValue.setText(pathFinderGraph.getExamValue()+"%");
            textViewCardExamInfo.setText("Your " + strEXamChoice + " score is better than " + pathFinderGraph.getExamValue() + "% of the students who used this Pathfinder.");
        }

        // The value is logged only when present, but the two lines below write the academic card
        // either way.
        if(pathFinderGraph.getAcademicValue() != null){
            Utils.printLog("Path",pathFinderGraph.getAcademicValue());
        }

        txt_card_acd_value.setText(pathFinderGraph.getAcademicValue()+"%");
        txt_card_acd_info.setText("Your academic profile is better than " + pathFinderGraph.getAcademicValue() + "% of the students who used this Pathfinder");

        ArrayList<String> degreePieLabel = new ArrayList<>();
        ArrayList<Entry> degreePieentries = new ArrayList<>();
        ArrayList<String> newpieLabel = new ArrayList<>();
        ArrayList<Entry> newpieentries = new ArrayList<>();
        // Running x-indices for the two pie loops. Each loop adds one label and one Entry per map
        // entry with the same index, which keeps label i paired with slice i.
        int ll = 0;
        int idx = 0;

        String tempGender,tempDegree;
        HashMap<String,Float> gender = pathFinderGraph.getGenderMap();
        HashMap<String,Float> degree = pathFinderGraph.getDegreeMap();

        ArrayList<String> tenmarksLabel = new ArrayList<>();
        ArrayList<BarEntry> tenxEntrys = new ArrayList<>();
        ArrayList<String> twelvemarksLabel = new ArrayList<>();
        ArrayList<BarEntry> twelvexEntrys = new ArrayList<>();
        ArrayList<String> graduationmarksLabel = new ArrayList<>();
        ArrayList<BarEntry> graduationxEntrys = new ArrayList<>();
        ArrayList<String> workexpmarksLabel = new ArrayList<>();
        ArrayList<BarEntry> workexpxEntrys = new ArrayList<>();

        // Get new pie data
        for (Map.Entry<String, Float> entry : gender.entrySet()) {
             // The order comes from HashMap iteration, which is unspecified, so slice order and
             // colour assignment follow that order. For example, a map {A=60, B=40} iterated A
             // first gives labels [A, B] and entries Entry(60,0) and Entry(40,1), which take the
             // first and second BAR_COLORS.
             tempGender = entry.getKey() ;
            newpieLabel.add(tempGender);
            newpieentries.add(new Entry(entry.getValue(), ll));
            ll++;
        }
        // The gender chart is built before the degree chart. Each chart writes its legend rows
        // into its own layout, so the order does not mix the two legends.
        buildPieChart(mNewPieChart, newpieentries, newpieLabel,collegeActivity,genderLegedLayout);


        // Get data to degree pie
        for (Map.Entry<String, Float> entry : degree.entrySet()) {
            tempDegree = entry.getKey();
            degreePieLabel.add(tempDegree);
            degreePieentries.add(new Entry(entry.getValue(), idx));
            idx++;
        }
        buildPieChart(mPieChart, degreePieentries, degreePieLabel,collegeActivity,degreeLegedLayout);



        // Get data for the marks and work experience bar charts
        String tempTenMarks,tempTwelveMarks,tempGraduationMarks;
        HashMap<String,Float> tenMap = pathFinderGraph.getTenMap();
        HashMap<String,Float> twelveMap = pathFinderGraph.getTwelveMap();
        HashMap<String,Float> graduateMap = pathFinderGraph.getGraduateMap();
        HashMap<String,Float> workMap = pathFinderGraph.getWorkMap();

        int tenmarksindex = 0;
        // The bar loops use the same pattern as the pie loops: the key becomes the x label at the
        // same index as its BarEntry. An empty map gives a chart with no bars.
        for (Map.Entry<String, Float> entry : tenMap.entrySet()) {
            tempTenMarks = entry.getKey() ;
            tenmarksLabel.add(tempTenMarks);
            tenxEntrys.add(new BarEntry(entry.getValue(), tenmarksindex));
            tenmarksindex++;
        }

        int twelvemarksindex = 0;
        for (Map.Entry<String, Float> entry : twelveMap.entrySet()) {
            tempTwelveMarks = entry.getKey() ;
            twelvemarksLabel.add(tempTwelveMarks);
            twelvexEntrys.add(new BarEntry(entry.getValue(), twelvemarksindex));
            twelvemarksindex++;
        }

        int graduationmarksindex = 0;
        for (Map.Entry<String, Float> entry : graduateMap.entrySet()) {
            tempGraduationMarks = entry.getKey() ;
            graduationmarksLabel.add(tempGraduationMarks);
            graduationxEntrys.add(new BarEntry(entry.getValue(), graduationmarksindex));
            graduationmarksindex++;
        }
        // The work-experience loop reuses tempGraduationMarks as its key holder. It is only a
        // local string, so no value leaks between loops.
        int workexpmarksindex = 0;
        for (Map.Entry<String, Float> entry : workMap.entrySet()) {
            tempGraduationMarks = entry.getKey() ;
            workexpmarksLabel.add(tempGraduationMarks);
            workexpxEntrys.add(new BarEntry(entry.getValue(), workexpmarksindex));
            workexpmarksindex++;
        }


        // The label list passed in here becomes the x-axis values, so bar i is drawn under label
        // i.
        buildBarChart(tenmarks, tenxEntrys, tenmarksLabel,collegeActivity);
        buildBarChart(twelvemarks, twelvexEntrys, twelvemarksLabel,collegeActivity);
        buildBarChart(graduationmarks, graduationxEntrys, graduationmarksLabel,collegeActivity);
        buildBarChart(workexpmarks, workexpxEntrys, workexpmarksLabel,collegeActivity);
    }

    /**
     * Method to render PieChart with a dynamic Preference Legend List
     */
    private void buildPieChart(PieChart mNewPieChart, ArrayList<Entry> partyPiexEntrys, ArrayList<String> partyPiexyVals1, PathFinderCollegeActivity collegeActivity, LinearLayout genderLegedLayout) {

        // The center text gets the base font size plus 2, which is 14.
        mNewPieChart.setCenterTextSize(BAR_CHART_FONTSIZE+2);
        mNewPieChart.setDescription("");
        mNewPieChart.setCenterTextTypeface(TypefaceUtils.getRobotoMedium(collegeActivity));

        mNewPieChart.setHoleRadius(40f);
        mNewPieChart.setHoleColor(Color.TRANSPARENT);
        // Animates both axes over 3600 ms, so the slices grow in when the data is set.
        mNewPieChart.animateXY(3600, 3600);
        mNewPieChart.setRotationAngle(45);
        // This flips the chart's current slice-label setting instead of setting a fixed value, so
        // a second call on the same chart turns it back.
        mNewPieChart.setDrawSliceText(!mNewPieChart.isDrawSliceTextEnabled());
        // The data is set before the legend is read below, so the legend colours and labels come
        // from these entries.
        mNewPieChart.setData(generateNewPieChartData(partyPiexEntrys, partyPiexyVals1,collegeActivity));


        // On extra-large screens the library's own legend is kept and placed under the chart. On
        // every other size it is replaced by the hand-built rows.
        if(screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE){
            mNewPieChart.getLegend().setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        }else {

            //On smaller screens show the legend as a vertical list with colors

            Utils.printLog(LOG_TAG, " PATH RESULT PIE CHART LEGENDS");
            // Only drawing is turned off here. getLegend still returns the computed labels and
            // colours, which the loop below copies.
            mNewPieChart.getLegend().setEnabled(false);

            //Create a new list for bottom legend
            Legend l = mNewPieChart.getLegend();

            // The colours are taken from the legend and not from BAR_COLORS, so each swatch
            // matches the colour the slice actually received, including any cycled repeat.
            int[] mChartColors = l.getColors();

            // The loop walks from the second-to-last legend entry down to index 0. The last legend
            // entry is never drawn, and the rows appear in reverse order, so the first row shows
            // the highest remaining index.
            for (int i = mChartColors.length - 2; i >= 0; i--)
            {
                // Each row fills the width with a weight of 1. It has 25 px side margins and a 10
                // px bottom gap, so stacked rows stay separated.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                linearParams.weight = 1;
                int verticalOffset = 25;
                linearParams.setMargins(verticalOffset, 0, verticalOffset, 10);//(left, top, right,bottom

                LinearLayout linearLayoutLegends = new LinearLayout(collegeActivity);
                linearLayoutLegends.setOrientation(LinearLayout.HORIZONTAL);
                linearLayoutLegends.setGravity(Gravity.CENTER_VERTICAL);
                linearLayoutLegends.setLayoutParams(linearParams);

                // The 25×25 px layout params set the swatch's on-screen size. The drawable's own
                // 10×10 size is only its intrinsic size and is stretched to fill the background.
                LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(25, 25);
                LinearLayout linearLayout1 = new LinearLayout(collegeActivity);
                linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
                GradientDrawable drawable = new GradientDrawable();
                drawable.mutate();
                drawable.setColor(mChartColors[i]);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setSize(10, 10);

                // View.setBackground exists only from API 16, the version after
                // ICE_CREAM_SANDWICH_MR1. Older devices use the older setBackgroundDrawable.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                    linearLayout1.setBackground(drawable);
                else
                    linearLayout1.setBackgroundDrawable(drawable);

                linearLayout1.setLayoutParams(linearParams1);
                linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                linearLayoutLegends.addView(linearLayout1);

                LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams2.gravity = Gravity.CENTER_VERTICAL;
                linearParams2.setMargins(10, 0, 0, 0);//(left, top, right,bottom

                TextView tv = new TextView(collegeActivity);
                tv.setLayoutParams(linearParams2);
                // Label i is read from the same legend as colour i, so the text and the swatch
                // stay paired.
                tv.setText(l.getLabel(i));
                // A setTextSize call without a unit is in sp, so this is 8 + 2 = 10sp.
                tv.setTextSize(TENMARKS_BAR_FONTSIZE+2);
                tv.setTextColor(collegeActivity.getResources().getColor(R.color.black_color));
                tv.setGravity(Gravity.CENTER_VERTICAL);

                tv.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));
                linearLayoutLegends.addView(tv);
                // Rows are appended after any children the layout already holds.
                genderLegedLayout.addView(linearLayoutLegends);
            }
        }
    }

    private PieData generateNewPieChartData(ArrayList<Entry> partyPiexEntrys, ArrayList<String> partyPiexyVals1, PathFinderCollegeActivity collegeActivity) {
        // The dataset label is empty. The entries must be in the same order as the labels passed
        // to PieData below, which the loops in updateView ensure.
        PieDataSet d = new PieDataSet(partyPiexEntrys,"");
        d.setColors(BAR_COLORS);
        d.setSliceSpace(2);
        d.setValueTextSize(UIHelper.BAR_CHART_FONTSIZE);

        // The PieData constructor that takes x values and a dataset pairs label i with entry i.
        PieData cd = new PieData(partyPiexyVals1, d);
        cd.setValueTypeface(TypefaceUtils.getRobotoLight(collegeActivity));

        // PercentFormatter adds a percent sign to each slice value. Percent values are not
        // switched on here, so the number shown is the raw map value, for example 60 appears as
        // "60.0 %".
        cd.setValueFormatter(new PercentFormatter());

        return cd;
    }

    private void buildBarChart(BarChart chart, ArrayList<BarEntry> xEntrys, ArrayList<String> pieEntry,PathFinderCollegeActivity collegeActivity) {

        chart.setDescription("");
        // Values are drawn on the bars only while the number of visible entries is below 60, which
        // covers these small maps.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(true);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.setHighlightPerTapEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A label spacing of 0 lets every x label be drawn and skips none, even when there are
        // many labels.
        xAxis.setSpaceBetweenLabels(0);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setAxisLineWidth(2f);
        xAxis.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setValueFormatter(new DataFormatter( DataFormatter.FormatType.ONE_DECIMAL));
        // The left axis starts at 0, so bars show absolute heights and are not offset against the
        // smallest value.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTypeface(TypefaceUtils.getRobotoRegular(collegeActivity));

        // The bars rise over 7000 ms, about twice as long as the pie charts' 3600 ms.
        chart.animateY(7000);

        BarDataSet set1;
        set1 = new BarDataSet(xEntrys, "Marks in Percentage");

        set1.setColors(BAR_COLORS);
        set1.setDrawValues(true);
        set1.setValueTextSize(13f);
        set1.setValueTextColor(Color.BLACK);

        set1.setHighlightEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // The x labels and the single dataset are paired by index, in the same way as the pie
        // data.
        BarData data = new BarData(pieEntry, dataSets);

        chart.setData(data);

        Legend l = chart.getLegend();
        // The legend is hidden for every bar chart. The larger legend text set below for
        // extra-large screens therefore has no visible effect.
        l.setEnabled(false);

        // On extra-large screens the axis text goes from 12 to 14 (the base size plus 2).
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            xAxis.setTextSize(BAR_CHART_FONTSIZE + 2);
            leftAxis.setTextSize(BAR_CHART_FONTSIZE + 2);
            rightAxis.setTextSize(BAR_CHART_FONTSIZE + 2);
            l.setTextSize(BAR_CHART_FONTSIZE + 2);
        }

    }

    /**
     * Hides the result scroll view and shows the error container with the given message.
     * scrollView, errorView and this.errorMsg are assigned in onActivityCreated, so this must not
     * be called before that.
     */
    public void showErrorView(String errorMsg) {

        scrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        this.errorMsg.setText(errorMsg);

    }

    /**
     * The reverse of showErrorView. It does not change the error text, so the last message stays
     * in place for the next time the error view is shown.
     */
    public void showResult() {

        errorView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

    }
}
