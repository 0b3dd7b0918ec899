/*
 * Shows a screen of tool cards, each inflated from a layout with an icon, a name, a description
 * and, for some tools, a summary of the user's last stored result. onCreate reads the domain and
 * education level from the launching intent and seeds the card list with the college predictor
 * unless the domain is 8 or 14. It then calls setData, which rebuilds the cards and, on the first
 * load, may ask the presenter for the result predictor status. onResponse marks the tools as
 * loaded and, when the parsed status is 5, appends a result predictor card on the UI thread.
 * Tapping a card opens that tool for a result with request code 699, and that result rebuilds
 * every card from toolsIdList.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.presenters.ToolPresenter;
import org.brinotra.mobile.presenters.impl.ToolPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.ToolHelper;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;
import org.brinotra.mobile.views.PathFinderActivity;
import org.brinotra.mobile.views.ResultPredictorActivity;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

/**
 * Acts as the presenter's ResponseListener, so startProgress, stopProgress, onResponse and onError
 * are the callbacks for the status request made in setData.
 */
public class ToolsHomeActivity extends BaseActivity implements ResponseListener {
    /**
     * Tool ids serve as the entries of toolsIdList and as switch keys, and are passed to
     * MappingUtils.getToolName and, as strings, to ToolHelper.getLastExamName.
     */
    public static final int KEY_PLAN_PATHFINDER = 48298;
    public static final int KEY_PLAN_PREP_METER = 48299;
    public static final int KEY_PLAN_COLLEGE_PREDICTOR = 48301;
    public static final int KEY_PLAN_RESULT_PREDICTOR = 83500;
    public static final int KEY_PLAN_BEST_FIT = 7863465;

    private LinearLayout toolsContainer;
    private View toolBanner;
    private ProgressBar progressBar;
    private int domainId;
    private int levelId;
    private BaseActivity activity;
    private ToolPresenter presenter;
    /**
     * Ordered ids of the cards to show; addAllViews renders them in this order, and onResponse may
     * append the result predictor after the college predictor.
     */
    private ArrayList<Integer> toolsIdList;
    private boolean isPermissionDeny;
    private String SCREEN_ID = "Tool Home";
    /**
     * Set by onResponse whatever the parsed status; once it is true, setData no longer sends the
     * status request.
     */
    private boolean isToolLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tools_home);
        activity = this;
        toolsContainer = (LinearLayout) findViewById(R.id.toolListContainer);
        toolBanner = findViewById(R.id.toolBanner);
        progressBar = (ProgressBar) findViewById(R.id.loader);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the red from
        // resources.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_red_3), PorterDuff.Mode.SRC_IN);


        // Without extras, domainId and levelId stay 0, so the college predictor is still added,
        // since 0 is neither 8 nor 14.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            domainId = extras.getInt("domain");
            levelId = extras.getInt("education_level");
        }
        presenter = new ToolPresenterImpl(this);
        toolsIdList = new ArrayList<>();

        // The college predictor is not offered for the job domains
        if (domainId != 8 && domainId != 14) {
            toolsIdList.add(KEY_PLAN_COLLEGE_PREDICTOR);
        }

        // Must run after the presenter and the list are set up; with a null presenter setData
        // skips the request, and with an empty list no cards appear.
        setData();
        TextView txtAnalyze = (TextView) toolBanner.findViewById(R.id.txtAnalyze);
        TextView txtTool = (TextView) toolBanner.findViewById(R.id.txtTool);

        txtAnalyze.setTypeface(TypefaceUtils.getRobotoBold(activity));
        txtTool.setTypeface(TypefaceUtils.getRobotoRegular(activity));

        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");

    }

    /**
     * Builds the request body, e.g. domain 3 and level 2 give
     * {"domain":3,"education_level":2,"app_version":<version name>,"os_version":"android"}; on an
     * IOException it returns the empty string it started with.
     */
    private String createJson() {
        String jsonString = "";
        StringWriter stringWriter = new StringWriter();
        JsonWriter writer = new JsonWriter(stringWriter);
        try {
            writer.beginObject();
            writer.name("domain").value(domainId);
            writer.name("education_level").value(levelId);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            // Closing flushes the writer, so the StringWriter holds the whole object before
            // toString is read.
            writer.close();
            jsonString = stringWriter.toString();
            Utils.printLog("ToolsHome", "jsonString=" + jsonString);
        } catch (IOException e) {
            Utils.printLog("ToolsHome", "Exc=" + e.toString());
        }
        return jsonString;
    }

    /**
     * Appends without clearing; both callers call removeAllViews first, otherwise each card would
     * appear twice.
     */
    private void addAllViews() {
        for (int i = 0; i < toolsIdList.size(); i++) {
            addView(toolsIdList.get(i));
        }
    }

    private void addView(int toolId) {
        // Only ids that map to a valid tool name get a card; any other id is just logged and
        // skipped.
        if (StringUtils.isTextValid(MappingUtils.getToolName(toolId))) {
            View viewTool = showTool(toolId);
            float density = activity.getResources().getDisplayMetrics().density;
            // At a density of 3.0 or more, the card gets 10-pixel margins on every side; lower
            // densities keep the container's default params.
            if (density >= 3.0) {
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(10, 10, 10, 10);
                viewTool.setLayoutParams(layoutParam);
            }
            toolsContainer.addView(viewTool);
        } else {
            Utils.printLog("TAG", "not valid tool id=" + toolId + "   toolname=" + MappingUtils.getToolName(toolId));
        }
    }

    private View showTool(final int toolId) {
        // Inflating with a null parent ignores the root's XML layout params, so the card takes the
        // container's defaults unless addView sets params.
        final View view = activity.getLayoutInflater().inflate(R.layout.view_tool_home, null, false);
        ImageView iconImage = (ImageView) view.findViewById(R.id.iconTool);
        TextView txtToolName = (TextView) view.findViewById(R.id.toolName);
        TextView txtToolDes = (TextView) view.findViewById(R.id.toolDes);
        LinearLayout layoutDetails = (LinearLayout) view.findViewById(R.id.layoutDetails);
        TextView txtLastExam = (TextView) view.findViewById(R.id.txtLastExam);
        TextView txtOldScore = (TextView) view.findViewById(R.id.txtOldScore);
        TextView txtTryMore = (TextView) view.findViewById(R.id.txtTryMore);
        TextView txtLastExamValue = (TextView) view.findViewById(R.id.txtLastExamValue);
        // Details stay hidden unless the tool-specific branch below finds stored stats to show.
        layoutDetails.setVisibility(View.GONE);
        txtToolName.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtToolDes.setTypeface(TypefaceUtils.getRobotoLight(activity));
        txtLastExam.setTypeface(TypefaceUtils.getRobotoLight(activity));
        txtOldScore.setTypeface(TypefaceUtils.getRobotoLight(activity));
        txtToolDes.setTypeface(TypefaceUtils.getRobotoLight(activity));
        // The button's background in the layout must be a GradientDrawable for this cast; it is
        // then restyled with a 1 dp stroke and 5 dp corners.
        GradientDrawable drawable = (GradientDrawable) txtTryMore.getBackground();
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        txtTryMore.setBackground(shapeDrawable.setGradientDrawable(drawable).strokeColor(ContextCompat.getColor(activity, R.color.color_blue_4)).strokeWidth(Utils.dpToPx(1)).cornerRadius(Utils.dpToPx(5)).createShape(activity));
        txtTryMore.setTypeface(TypefaceUtils.getRobotoRegular(activity));
        txtLastExamValue.setTypeface(TypefaceUtils.getRobotoMedium(activity));
        iconImage.setImageResource(getToolIcon(toolId));
        String toolName = MappingUtils.getToolName(toolId);
        // A null name leaves the layout's text in place; addView already filters out invalid
        // names, so this mostly guards direct calls.
        if (toolName != null) {
            txtToolName.setText(toolName.toUpperCase());
        }
        String description = getToolDes(toolId);
        txtToolDes.setText(description);
        // For Pathfinder, the stored academic percentage wins over the exam performance; if both
        // are empty strings, the details stay hidden.
        if (toolId == KEY_PLAN_PATHFINDER) {
            if (!ToolHelper.getPathFinderAcademicPerform(activity).equals("")) {
                layoutDetails.setVisibility(View.VISIBLE);
                txtLastExamValue.setText(ToolHelper.getLastExamName(toolId + "", activity));
                txtOldScore.setText(Html.fromHtml(
                        "<font color=#4c4c4c> Based on your last usage your academic profile is better than </font>" +
                                "<font color=#d9232b>" + ToolHelper.getPathFinderAcademicPerform(activity) + " % </font>" +
                                "<font color=#4c4c4c> of students who have used Pathfinder"));
            } else if (!ToolHelper.getPathFinderExamPerformance(activity).equals("")) {
                layoutDetails.setVisibility(View.VISIBLE);
                txtLastExamValue.setText(ToolHelper.getLastExamName(toolId + "", activity));
                txtOldScore.setText(Html.fromHtml(
                        "<font color=#4c4c4c> Based on your last usage your </font>" +
                                "<font color=#d9232b>" + ToolHelper.getLastExamName(toolId + "", activity) + "</font>" +
                                "<font color=#4c4c4c> score is better than </font>" +
                                "<font color=#d9232b>" + ToolHelper.getPathFinderExamPerformance(activity) + "</font>" +
                                "<font color=#4c4c4c> of students who used Pathfinder.</font>"));
            }
        } else if (toolId == KEY_PLAN_RESULT_PREDICTOR) {
            // The details show if either the rank or the score is valid; when both are, the rank
            // text is used and the score is ignored.
            if (!StringUtils.isTextValid(ToolHelper.getResultPredictorScore(activity)) && !StringUtils.isTextValid(ToolHelper.getResultPredictorRank(activity)))
                layoutDetails.setVisibility(View.GONE);
            else {
                layoutDetails.setVisibility(View.VISIBLE);
                txtLastExamValue.setText(ToolHelper.getLastExamName(toolId + "", activity));
                String html = "";
                if (StringUtils.isTextValid(ToolHelper.getResultPredictorRank(activity))) {
                    // Exam 1093 reports a score range instead of a rank range
                    if (ToolHelper.getLastExamId(MappingUtils.getToolName(KEY_PLAN_RESULT_PREDICTOR), activity) == 1093) {
                        html = "<font color=#4c4c4c>Based on your last usage most probably your score will be in the range of </font>" +
                                "<font color=#d9232b>" + ToolHelper.getResultPredictorRank(activity) + "</font>";
                    } else {
                        html = "<font color=#4c4c4c>Based on your last usage most probably your rank will be in the range of </font>" +
                                "<font color=#d9232b>" + ToolHelper.getResultPredictorRank(activity) + "</font>";
                    }
                } else if (StringUtils.isTextValid(ToolHelper.getResultPredictorScore(activity))) {
                    html = "<font color=#4c4c4c>Based on your last usage most probably your %ile will be in the range of </font>" +
                            "<font color=#d9232b>" + ToolHelper.getResultPredictorScore(activity) + "</font>";
                }
                txtOldScore.setText(Html.fromHtml(html));
            }
        } else if (toolId == KEY_PLAN_COLLEGE_PREDICTOR) {
            // The details show if either the branch or the location is valid; item 1, the best
            // match college count, is always included, and items 2 and 3 keep their numbers, so a
            // missing branch shows items 1 and 3.
            if (!StringUtils.isTextValid(ToolHelper.getPreferedLocation(activity)) && !StringUtils.isTextValid(ToolHelper.getMostPreferedBranch(activity)))
                layoutDetails.setVisibility(View.GONE);
            else {
                layoutDetails.setVisibility(View.VISIBLE);
                txtLastExamValue.setText(ToolHelper.getLastExamName(toolId + "", activity));
                String html = "<font color=#4c4c4c>Based on your last stats usage most probably the best suits for you are <br><br> 1. Best match College Count- </font>" +
                        "<font color=#d9232b>" + ToolHelper.getBastMatchCollegeCount(activity) + "</font>";
                if (StringUtils.isTextValid(ToolHelper.getMostPreferedBranch(activity))) {
                    html += "<font color=#4c4c4c><br> <br> 2. Most Preferred Branch- </font>" +
                            "<font color=#d9232b>" + ToolHelper.getMostPreferedBranch(activity) + "</font>";
                }
                if (StringUtils.isTextValid(ToolHelper.getPreferedLocation(activity))) {
                    html += "<font color=#4c4c4c><br> <br> 3. Preferred Location- </font>" +
                            "<font color=#d9232b>" + ToolHelper.getPreferedLocation(activity) + "</font>";
                }
                txtOldScore.setText(
                        Html.fromHtml(
                                html)
                );
            }
        }
        // The whole card is the tap target, and loadTool chooses the screen from the id captured
        // here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTool(toolId);

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the cards from toolsIdList, then sends the status request only if tools are not
     * loaded yet, the network is up and the presenter reports it is unsubscribed; if the network
     * is up but the presenter is busy, the spinner is left as it is.
     */
    public void setData() {
        toolsContainer.removeAllViews();
        addAllViews();
        if (!isToolLoaded) {
            if (NetworkUtils.isNetworkAvailable(activity) && presenter != null && presenter.isUnSubscribe()) {
                progressBar.setVisibility(View.VISIBLE);
                // Request type 1 is passed, but onResponse does not check the type it gets back.
                presenter.getResultPredictorStatus(createJson(), 1);
            } else if (!NetworkUtils.isNetworkAvailable(activity)) {
                progressBar.setVisibility(View.GONE);
            } else if (isToolLoaded) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch in loadTool uses 699, so returning from any tool rebuilds the cards to show
        // the stats it stored; the result code and data are ignored.
        if (requestCode == 699) {
            toolsContainer.removeAllViews();
            addAllViews();
        }
    }

    /**
     * Falls back to the generic score text for any id without its own case, like getToolIcon's
     * fallback icon.
     */
    private String getToolDes(int toolId) {
        switch (toolId) {
            case KEY_PLAN_COLLEGE_PREDICTOR:
                return activity.getString(R.string.college_predictor_home_desc);
            case KEY_PLAN_RESULT_PREDICTOR:
                return activity.getString(R.string.result_predictor_home_desc);
            case KEY_PLAN_PATHFINDER:
                return activity.getResources().getString(R.string.pathfinder_home_desc);
            case KEY_PLAN_BEST_FIT:
                return activity.getString(R.string.career_best_fit_home_desc);
            default:
                return activity.getString(R.string.tools_des_score);
        }

    }

    /**
     * Logs the tap first, then opens the matching screen with domain and level; an id without a
     * case here is logged but opens nothing.
     */
    private void loadTool(int toolId) {
        GTMUtils.gtmButtonClickEvent(activity, SCREEN_ID, "button_click", MappingUtils.getToolName(toolId));
        switch (toolId) {
            case KEY_PLAN_COLLEGE_PREDICTOR:
                Bundle bundle = new Bundle();
                bundle.putInt("domain", domainId);
                bundle.putInt("education_level", levelId);
                launchCollegePredictorActivity(bundle, 699);
                break;
            case KEY_PLAN_RESULT_PREDICTOR:
                Intent launchResultPredictor = new Intent(activity, ResultPredictorActivity.class);
                bundle = new Bundle();
                bundle.putInt("domain", domainId);
                bundle.putInt("education_level", levelId);
                launchResultPredictor.putExtras(bundle);
                launchResultPredictor.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The last exam id is passed only when a result predictor score is stored, so a
                // stored rank alone does not add exam_nid.
                if (!ToolHelper.getResultPredictorScore(activity).equals("")) {
                    launchResultPredictor.putExtra("exam_nid", ToolHelper.getLastExamId(MappingUtils.getToolName(toolId), activity));
                }
                startActivityForResult(launchResultPredictor, 699);
                break;
            case KEY_PLAN_PATHFINDER:
                Intent launchPathFinder = new Intent(activity, PathFinderActivity.class);
                bundle = new Bundle();
                bundle.putInt("domain", domainId);
                bundle.putInt("education_level", levelId);
                launchPathFinder.putExtras(bundle);
                launchPathFinder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pathfinder gets the last exam id when either its academic or its exam figure is
                // stored, matching the two branches in showTool.
                if (!ToolHelper.getPathFinderAcademicPerform(activity).equals("") || !ToolHelper.getPathFinderExamPerformance(activity).equals("")) {
                    launchPathFinder.putExtra("exam_nid", ToolHelper.getLastExamId(MappingUtils.getToolName(toolId), activity));
                }
                startActivityForResult(launchPathFinder, 699);
                break;
            // Unlike the other launches, Best Fit is started without FLAG_ACTIVITY_CLEAR_TOP.
            case KEY_PLAN_BEST_FIT:
                Intent bestFitIntent = new Intent(activity, BestFitHomeActivity.class);
                bundle = new Bundle();
                bundle.putInt("domain", domainId);
                bundle.putInt("education_level", levelId);
                bestFitIntent.putExtras(bundle);
                startActivityForResult(bestFitIntent, 699);
                break;
        }
    }

    @Override
    public void startProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Reader reader, int requestType) {
        Parser parser = new Parser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseStatus(activity, reader);
        // Set before the status is checked, so a response with any status stops later setData
        // calls from fetching again.
        isToolLoaded = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 5 adds the result predictor, both to the list, so rebuilds after
                // onActivityResult keep it, and as a card at the end of the container.
                if (status == 5) {
                    toolsIdList.add(KEY_PLAN_RESULT_PREDICTOR);
                    addView(KEY_PLAN_RESULT_PREDICTOR);
                }

            }
        });

    }

    @Override
    public void stopProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e, Object... objects) {
        stopProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    /**
     * Public helper that forwards the given bundle as extras and starts CollegePredictorActivity
     * with the caller's request code and FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void launchCollegePredictorActivity(Bundle bundle, int requestCode) {
        Intent launchComparisonScreen = new Intent(activity, CollegePredictorActivity.class);
        launchComparisonScreen.putExtras(bundle);
        launchComparisonScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(launchComparisonScreen, requestCode);
    }

    /**
     * Maps each tool id to its card icon and returns the generic career adviser icon for any other
     * id.
     */
    private int getToolIcon(int toolId) {
        switch (toolId) {
            case ToolsHomeActivity.KEY_PLAN_COLLEGE_PREDICTOR:
                return R.drawable.tool_college_predictor_icon;
            case ToolsHomeActivity.KEY_PLAN_RESULT_PREDICTOR:
                return R.drawable.tool_result_predictor_feed;
            case ToolsHomeActivity.KEY_PLAN_PATHFINDER:
                return R.drawable.tool_pathfinder_feed;
            case ToolsHomeActivity.KEY_PLAN_BEST_FIT:
                return R.drawable.tool_best_fit;
            default:
                return R.drawable.icon_tool_career_adviser;
        }
    }

}
