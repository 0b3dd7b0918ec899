/*
 * Sends the filled preparation form to the server through PrepPresenter and turns the answer into
 * a three-page result screen. onCreate starts the request only when the network is up, and the
 * presenter calls back into onResponse. onResponse parses the reader with PrepMeter, then switches
 * to the UI thread and hands the result bean to showResult. showResult builds the
 * PrepPagerAdapter, which calls back into the public chart builders and into selectWeightageClick.
 * The adapter is kept in a field so that the weightage picker can ask it for filtered topics,
 * which PrepMeterResultAdapter then shows in an expandable list.
 */
package org.brinotra.mobile.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.PrepMeter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.PrepResultBean;
import org.brinotra.mobile.presenters.PrepPresenter;
import org.brinotra.mobile.presenters.impl.PrepPresenterImpl;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.PrepPagerAdapter;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * PrepMeter result: sends the filled preparation form ("prep_json" extra) and shows the answer in
 * three pages (overall charts, topics to improve, progress). PrepPagerAdapter builds the pages and
 * calls back here for the charts and the weightage picker.
 */
public class PrepmeterAnalyseActivity extends BaseActivity implements ResponseListener {

    /**
     * Screen name given both to the parser and to the error helper, so both report under the same
     * screen.
     */
    private static final String SCREEN_ID = "PrepMeterResult";
    /**
     * Set in onCreate and unsubscribed in onDestroy, so onDestroy relies on onCreate having run.
     */
    private PrepPresenter presenter;
    /**
     * Null until a successful response reaches showResult; selectWeightageClick reads it to get
     * the filtered topics.
     */
    private PrepPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepmeter_analys);
        Toolbar toolbar = (Toolbar) findViewById(R.id.prep_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        // The title gets the branch suffix only when the extra is present; without it the title is
        // plain "PrepMeter".
        String branch = getIntent().getStringExtra("branch_name");
        ((TextView) findViewById(R.id.prep_toolbarTitle)).setText(branch != null ? "PrepMeter - " + branch : "PrepMeter");
        presenter = new PrepPresenterImpl(this);
        // Without a network no request is sent, so showResult never runs and the result view is
        // never switched in. The request id 1 comes back as requestId in onResponse, which does
        // not check it.
        if (NetworkUtils.isNetworkAvailable(this))
            presenter.prepResult(getIntent().getStringExtra("prep_json"), 1);
        else
            setToastMethod(getString(R.string.generalError1));
    }

    /**
     * Swaps the empty view for the result view and attaches a new pager adapter. It touches views,
     * so it must run on the UI thread, which onResponse ensures.
     */
    private void showResult(PrepResultBean result) {
        findViewById(R.id.prep_empty_view).setVisibility(View.GONE);
        findViewById(R.id.prep_result_view).setVisibility(View.VISIBLE);
        ViewPager viewPager = (ViewPager) findViewById(R.id.prep_viewpager);
        // The adapter gets this activity twice, once as context and once as the target for the
        // chart and weightage callbacks.
        pagerAdapter = new PrepPagerAdapter(0, this, result, this, -1);
        viewPager.setAdapter(pagerAdapter);
    }

    /** A half ring whose coloured slices add up to the preparation index shown in the middle. */
    public void createSpeedChart(PieChart chart, ArrayList<Entry> yVals, ArrayList<String> xVals, ArrayList<Integer> colors, String centerText) {
        PieDataSet dataSet = new PieDataSet(yVals, "");
        // PieDataSet takes an int array, so the boxed colour list is unboxed one by one; colour i
        // paints slice i, so colors should line up with yVals.
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++)
            colorArray[i] = colors.get(i);
        dataSet.setColors(colorArray);
        dataSet.setSliceSpace(0);
        dataSet.setDrawValues(false);
        chart.setDescription("");
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        // With the hole at 70% of the radius only an outer band stays coloured, which leaves room
        // for the centre text.
        chart.setHoleRadius(70f);
        chart.setDrawSliceText(false);
        // centerText is expected without a percent sign: passing "62" shows "62%".
        chart.setCenterText(centerText + "%");
        chart.setCenterTextTypeface(TypefaceUtils.getRobotoMedium(this));
        // The first slice starts at the left edge instead of the top, so the slices run clockwise
        // across the upper side.
        chart.setRotationAngle(180);
        chart.setTouchEnabled(false);
        chart.getLegend().setEnabled(false);
        // xVals must have one label per entry of yVals, even though slice text and legend are both
        // turned off and the labels are never drawn.
        chart.setData(new PieData(xVals, dataSet));
    }

    /** One bar per section; the legend rows below the chart name the sections. */
    public void createHBarChart(HorizontalBarChart chart, BarData data, LinearLayout legendLayout) {
        chart.setDescription("");
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawLabels(false);
        // The right value axis is fixed to the 0 to 100 range, so section values are read as
        // percentages.
        chart.getAxisRight().setAxisMinValue(0f);
        chart.getAxisRight().setAxisMaxValue(100f);
        // Data must be set before the legend is read, because the legend's colours and labels are
        // computed from the data.
        chart.setData(data);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        // Clearing first keeps rows from piling up when the same chart and layout are built again.
        legendLayout.removeAllViews();
        // The library's own legend is hidden and rebuilt as views, with one row per entry that
        // pairs colour i with label i.
        int[] legendColors = legend.getColors();
        for (int i = 0; i < legendColors.length; i++)
            legendLayout.addView(getLegendRow(legendColors[i], legend.getLabel(i)));
    }

    /**
     * Builds a horizontal, vertically centred row that holds a 10dp colour square followed by the
     * label, with 5dp of padding between them.
     */
    private LinearLayout getLegendRow(int color, String label) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        View swatch = new View(this);
        swatch.setBackgroundColor(color);
        row.addView(swatch, new LinearLayout.LayoutParams(Utils.dpToPx(10), Utils.dpToPx(10)));
        TextView text = new TextView(this);
        text.setText(label);
        text.setPadding(Utils.dpToPx(5), 0, 0, 0);
        text.setTypeface(TypefaceUtils.getRobotoRegular(this));
        row.addView(text);
        return row;
    }

    /** Compares the user with other aspirants: one bar per group. */
    public void createBarChart(BarChart chart, ArrayList<BarEntry> yValues, ArrayList<String> xValues) {
        BarDataSet dataSet = new BarDataSet(yValues, "");
        // The bars take the shared palette in turn, so the first group gets the first colour.
        dataSet.setColors(Utils.BAR_COLORS);
        dataSet.setHighlightEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        chart.setDescription("");
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setDrawGridLines(false);
        // The left axis starts at 0 so that bar heights compare true values; the right axis labels
        // are hidden so that only one scale is shown.
        chart.getAxisLeft().setAxisMinValue(0f);
        chart.getAxisRight().setDrawLabels(false);
        chart.getLegend().setEnabled(false);
        chart.setData(new BarData(xValues, dataSets));
    }

    /**
     * Lets the user pick a weightage (High, Medium, Low); the improvement list then shows only the
     * topics of that weightage.
     */
    public void selectWeightageClick(final PrepmeterAnalyseActivity activity, final String[] items, final EditText editText,
                                     final ExpandableListView listView, PrepMeterResultAdapter adapter) {
        // Opens a plain list dialog over the given items; nothing happens until an item is tapped.
        new AlertDialog.Builder(activity).setTitle("Select Weightage")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(items[which]);
                        // Replaces the list's adapter with a new one that holds only the topics of
                        // the picked weightage. pagerAdapter is set by showResult, so the dialog
                        // is meant to open only after a result is shown.
                        listView.setAdapter(new PrepMeterResultAdapter(activity, pagerAdapter.loadScreenOnBasisOfFilterText(items[which])));
                        // Expanding the first subject shows its topics at once; when no topic has
                        // that weightage the list stays empty and expandGroup is not called.
                        if (listView.getExpandableListAdapter().getGroupCount() > 0)
                            listView.expandGroup(0);
                    }
                }).show();
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        // A new parser is made for each response; the final locals let the UI-thread runnable read
        // the status and the parsed bean.
        final PrepMeter parser = new PrepMeter();
        parser.setScreenName(SCREEN_ID);
        // Parsing happens on the calling thread; only the view changes go through runOnUiThread.
        final int status = parser.getPrepMeterResult(this, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 5 shows the result, and 0 or 3 show the general error; any other status
                // changes nothing on screen.
                if (status == 5)
                    showResult(parser.getPrepResultBean());
                else if (status == 0 || status == 3)
                    setToastMethod(getString(R.string.generalError3));
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // The first extra argument, if there is one, is passed to the error helper as text. With
        // no extras an empty string is used, so such a call does not fail on the index.
        setToastMethod(Utils.onViewError(this, t, SCREEN_ID, shouldHandle.length > 0 ? String.valueOf(shouldHandle[0]) : ""));
    }

    @Override
    public void startProgress() {
        // The dialog is created once and then reused; it is not cancelable, so the user cannot
        // dismiss it while the request runs.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }

    /**
     * Subjects as groups, their topics to improve (name and score) as children.
     */
    public static class PrepMeterResultAdapter extends BaseExpandableListAdapter {

        private final PrepmeterAnalyseActivity activity;
        /**
         * The map's keys in insertion order, copied once so that a group position maps to a
         * subject name; the map must not gain keys after the adapter is built.
         */
        private final ArrayList<String> subjects;
        /**
         * Maps each subject to its topics; being a LinkedHashMap, it keeps the subjects in the
         * order the filter put them in.
         */
        private final LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> topicMap;

        public PrepMeterResultAdapter(PrepmeterAnalyseActivity activity, LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> topicMap) {
            this.activity = activity;
            this.topicMap = topicMap;
            this.subjects = new ArrayList<>(topicMap.keySet());
        }

        @Override
        public int getGroupCount() {
            return subjects.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Looks up the topic list by subject name; every key in topicMap is expected to have a
            // list.
            return topicMap.get(subjects.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return subjects.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return topicMap.get(subjects.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = activity.getLayoutInflater().inflate(R.layout.prep_expendable_group, parent, false);
            TextView header = (TextView) convertView.findViewById(R.id.sformlistheader);
            header.setText(subjects.get(groupPosition));
            header.setTypeface(TypefaceUtils.getRobotoMedium(activity));
            ((TextView) convertView.findViewById(R.id.sformlistindicater)).setText(isExpanded ? "-" : "+");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = activity.getLayoutInflater().inflate(R.layout.prepresult_expendable_child_item, parent, false);
            PrepResultBean.TopicResult topic = (PrepResultBean.TopicResult) getChild(groupPosition, childPosition);
            ((TextView) convertView.findViewById(R.id.imp_topics)).setText(topic.getTopic_name());
            ((TextView) convertView.findViewById(R.id.imp_percentage)).setText(topic.getTopic_percenatge() + "%");
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children cannot be selected, so tapping a topic does nothing.
            return false;
        }
    }
}
