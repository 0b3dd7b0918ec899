/*
 * Builds a result screen once, in onCreate, from a single PredictorResultBean passed as a
 * Parcelable extra. showResult walks the bean's sections in order and shows each one in its own
 * card; it hides the card when the value is missing or empty, using setCard for text and showCard
 * for maps. Maps of floats become bar charts through drawBarChart, or a pie chart built inline.
 * Maps of lists are first reduced to each entry's first number by toFirstValues. Nothing is
 * reloaded after that.
 */
package org.brinotra.mobile.views;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ResultPredictorParser;
import org.brinotra.mobile.models.PredictorResultBean;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

/**
 * Shows a result predictor outcome: rank or percentile, eligibility, cut-off, qualifying status
 * and the charts the response carries. Each card is hidden when its data is missing.
 */
public class PredictorResultActivity extends BaseActivity implements View.OnClickListener {

    private static final String SCREEN_ID = "ResultPredictorParser Result Screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predictor_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.predResult_toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        // When the extra is missing, showResult is skipped and every card keeps its layout
        // default. The title still uses exam_name, which may be null.
        PredictorResultBean result = getIntent().getParcelableExtra("PredictedResult");
        String examName = getIntent().getStringExtra("exam_name");
        ((TextView) findViewById(R.id.predResult_toolbarTitle)).setText(examName);
        findViewById(R.id.textView_use_button).setOnClickListener(this);
        if (result != null)
            showResult(result);
        // The screen event is sent whether or not a result was present.
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
    }

    private void showResult(PredictorResultBean result) {
        // A rank is shown when the response has one, otherwise the percentile.
        LinkedHashMap<String, String> rankMap = result.getOverallRankMap();
        // A null or empty rank map falls back to the percentile map, and the keys read below
        // follow that choice. If both maps are empty, the rank card is hidden.
        boolean isRank = rankMap != null && !rankMap.isEmpty();
        LinkedHashMap<String, String> valueMap = isRank ? rankMap : result.getOverallPercentileMap();
        if (valueMap != null && !valueMap.isEmpty()) {
            ((TextView) findViewById(R.id.resPredict_rank_title)).setText(isRank ? "Predicted Rank" : "Predicted Percentile");
            ((TextView) findViewById(R.id.resPredict_rank)).setText(valueMap.get(isRank ? ResultPredictorParser.RP_RANK : ResultPredictorParser.RP_PERCENTILE));
            ((TextView) findViewById(R.id.resPredict_rank_msg)).setText(valueMap.get(isRank ? ResultPredictorParser.RP_RANK_MSG : ResultPredictorParser.RP_PERCENTILE_MSG));
        } else {
            findViewById(R.id.card_resPredict_rank).setVisibility(View.GONE);
        }
        // setCard writes the text even when the card is hidden.
        setCard(R.id.card_res_eligibility_msg, R.id.resPredict_eligibility_msg, result.getEligibilityMsg());
        setCard(R.id.card_res_min_score_cutoff, R.id.resPredict_min_score_cutoff_msg, result.getMinimumScoreCutoff());
        setCard(R.id.card_res_qualifying_status, R.id.resPredict_qualifying_status, result.getQualifyingStatus());

        LinkedHashMap<String, Float> scorePattern = result.getScorePatternMap();
        // showCard sets the card's visibility and returns whether to draw, so a chart is built
        // only from non-empty data.
        if (showCard(R.id.card_resPredict_score_pattern, scorePattern))
            drawBarChart((BarChart) findViewById(R.id.resPredict_score_HBarChart), scorePattern);

        LinkedHashMap<String, String> sectional = result.getSectionPercentileMap();
        if (showCard(R.id.card_resPredict_sectional, sectional)) {
            LinearLayout sectionLayout = (LinearLayout) findViewById(R.id.dectional_HbarChart_layout);
            // Sectional percentiles appear as plain text rows in the map's insertion order, for
            // example "Physics : 92".
            for (Map.Entry<String, String> entry : sectional.entrySet()) {
                TextView row = new TextView(this);
                row.setTypeface(TypefaceUtils.getRobotoRegular(this));
                row.setText(entry.getKey() + " : " + entry.getValue());
                sectionLayout.addView(row);
            }
        }

        LinkedHashMap<String, Float> difficulty = result.getDifficultyMap();
        if (showCard(R.id.card_resPredict_difficulty, difficulty)) {
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            for (Map.Entry<String, Float> entry : difficulty.entrySet()) {
                // Each slice's x index equals its label's position, because the size is read
                // before the label is added: the first entry gets 0, the second 1.
                entries.add(new Entry(entry.getValue(), labels.size()));
                labels.add(entry.getKey());
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(Utils.BAR_COLORS);
            dataSet.setSliceSpace(2);
            PieData data = new PieData(labels, dataSet);
            // With percent values on, each slice shows its share of the total. For values 30 and
            // 10, the slices read 75% and 25%.
            data.setValueFormatter(new PercentFormatter());
            PieChart pieChart = (PieChart) findViewById(R.id.resPredictPieChart);
            pieChart.setDescription("");
            pieChart.setUsePercentValues(true);
            pieChart.setHoleColor(Color.TRANSPARENT);
            pieChart.setData(data);
        }

        // Slot and marks comparisons plot the first value of each entry.
        if (showCard(R.id.card_resPredict_slot, result.getSlotMap()))
            drawBarChart((BarChart) findViewById(R.id.resPredict_slot_BarChart), toFirstValues(result.getSlotMap()));
        // Like the slot card, this chart plots the first number of each comparison entry.
        if (showCard(R.id.card_resPredict_mrksComapare, result.getMarksComparisonMap()))
            drawBarChart((BarChart) findViewById(R.id.resPredict_mrksComp_BarChart), toFirstValues(result.getMarksComparisonMap()));

        LinkedHashMap<String, Float> workEx = result.getWorkDistributionMap();
        if (showCard(R.id.card_resPredict_distribution, workEx)) {
            StringBuilder text = new StringBuilder();
            // Each entry goes on its own line, and trim removes the final newline.
            for (Map.Entry<String, Float> entry : workEx.entrySet())
                text.append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
            ((TextView) findViewById(R.id.resPredict_distribution_work_ex)).setText(text.toString().trim());
        }
    }

    private void setCard(int cardId, int textId, String text) {
        // StringUtils.isTextValid decides visibility, so text it rejects hides the card.
        findViewById(cardId).setVisibility(StringUtils.isTextValid(text) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(textId)).setText(text);
    }

    private boolean showCard(int cardId, Map<String, ?> data) {
        boolean show = data != null && !data.isEmpty();
        findViewById(cardId).setVisibility(show ? View.VISIBLE : View.GONE);
        return show;
    }

    /**
     * Entries with empty lists are dropped, and insertion order is kept. For example,
     * {"A":[40,55],"B":[]} gives {"A":40}.
     */
    private LinkedHashMap<String, Float> toFirstValues(LinkedHashMap<String, ArrayList<Float>> map) {
        LinkedHashMap<String, Float> values = new LinkedHashMap<>();
        for (Map.Entry<String, ArrayList<Float>> entry : map.entrySet())
            if (!entry.getValue().isEmpty())
                values.put(entry.getKey(), entry.getValue().get(0));
        return values;
    }

    /**
     * Bars follow the map's insertion order, with x index equal to label position. The left axis
     * starts at zero, the right axis has no labels, and there is no legend or tap highlight.
     */
    private void drawBarChart(BarChart chart, LinkedHashMap<String, Float> values) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (Map.Entry<String, Float> entry : values.entrySet()) {
            entries.add(new BarEntry(entry.getValue(), labels.size()));
            labels.add(entry.getKey());
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(Utils.BAR_COLORS);
        dataSet.setHighlightEnabled(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        chart.setDescription("");
        chart.setDrawGridBackground(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getAxisLeft().setAxisMinValue(0f);
        chart.getAxisRight().setDrawLabels(false);
        chart.getLegend().setEnabled(false);
        chart.setData(new BarData(labels, dataSets));
    }

    @Override
    public void onClick(View v) {
        // "Use again" goes back to the form; the caller pops it on return.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
