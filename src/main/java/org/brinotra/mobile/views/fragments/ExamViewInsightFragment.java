/*
 * Shows one exam's insight data as two preview tables: students appeared against seats available
 * per year, and qualifying cutoff per category per year. When the tab is selected and neither map
 * is loaded, createApiRequest asks the presenter for insights. onResponse parses the reply and
 * then switches to the UI thread to build both tables. Each table shows at most three value rows,
 * and a view-more link opens an ExamViewTableBottomSheet with the full map. bottomSheetClicked
 * blocks a second sheet until onStateChanged reports the sheet hidden. The error layout is
 * inflated lazily from a stub, and its retry button sends the request again.
 */
package org.brinotra.mobile.views.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ExamViewDataParser;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.presenters.ExamPresenter;
import org.brinotra.mobile.presenters.impl.ExamPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.MappingUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

public class ExamViewInsightFragment extends ExamViewBaseFragment implements ResponseListener, View.OnClickListener,
        BottomSheetStateListener {

    /**
     * Both renderers start counter at 1 and stop once it reaches this value, so at most 3 value
     * rows are shown across all years. Example: years A and B with 2 rows each give A's 2 rows
     * (counter 1 to 3), then B's first row (counter 4), then a stop that shows view-more.
     */
    private static final int VIEW_MORE_VISIBLE_LIMIT = 4;
    /**
     * Used as the screen name for the analytics event, for the parser and for error reporting in
     * onError.
     */
    private String SCREEN_ID = "examview_insights";

    /**
     * Maps year to (students appeared to seats available), built by reArrangeListToMap. It stays
     * null until a response brings a non-empty list, and onSelected treats null as "not loaded
     * yet".
     */
    private LinkedHashMap<String, LinkedHashMap<Integer, Integer>> yoyDataMap = null;
    /**
     * Maps year to (category to cutoff), taken as-is from the parser on a successful response.
     */
    private LinkedHashMap<String, LinkedHashMap<String, Integer>> qualifyingMarksMap = null;

    private RelativeLayout relativeLayoutError;
    private TextView mTextError;

    protected View mRootView;

    private LayoutInflater layoutInflater;
    private int tableRowBgColor, tableHeaderBgColor, strokeColor;
    private int bottomSheetState;
    /**
     * Set when a view-more sheet is opened and cleared only when onStateChanged reports
     * STATE_HIDDEN, so repeated taps open a single sheet.
     */
    private boolean bottomSheetClicked = false;

    private ExamPresenter presenter;

    /**
     * The argument keys written here are the ones onCreate reads back into the base-class fields.
     */
    public static ExamViewInsightFragment newInstance(int examId, int oldExamNid, String tag, int position) {
        Bundle args = new Bundle();

        ExamViewInsightFragment fragment = new ExamViewInsightFragment();
        args.putString("KEY_TAG", tag);
        args.putInt("exam_id", examId);
        args.putInt("old_exam_nid", oldExamNid);
        args.putInt("KEY_POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tag = args.getString("KEY_TAG");
            tab_position = args.getInt("KEY_POSITION");
            // Falls back to -1 when the factory did not supply the id.
            exam_id = args.getInt("exam_id", -1);
            old_exam_nid = args.getInt("old_exam_nid", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view itself.
        mRootView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_fragment_exam_view_insight, null);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is created only here, so createApiRequest does nothing before this point
        // because of its null check.
        presenter = new ExamPresenterImpl(this,
                new TokenService(PreferenceUtils.getInstance(activity).getTokens()));

        // These colours are cached for getShapeDrawable and getHeaderRow, so they must be set
        // before any table is rendered.
        strokeColor = ContextCompat.getColor(activity, R.color.color_light_grey_2);
        tableHeaderBgColor = ContextCompat.getColor(activity, R.color.color_grey_3);
        tableRowBgColor = ContextCompat.getColor(activity, R.color.white_color);

        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(activity);
        // Each value is -1 when the preference is missing, and it is passed unchanged to the
        // mapping helpers.
        int domainCode = preferenceUtils.getInt("domain", -1);
        int educationLevelCode = preferenceUtils.getInt("education_level", -1);
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID,
                MappingUtils.getDomainString(domainCode, activity),
                MappingUtils.getLevelString(educationLevelCode), "", "");
    }

    /**
     * Without a network connection this shows the generic error and returns, so the retry button
     * is the way to try again.
     */
    protected void createApiRequest() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            handleNoNetworkCondition();
            return;
        }

        if (presenter != null) presenter.getExamInsights(getJson(), 1, true);
    }


    private void handleNoNetworkCondition() {
        showErrorLayout(View.VISIBLE, getString(R.string.generalError1));
    }

    @Override
    public void startProgress() {
        super.startProgress();
    }

    /**
     * Parsing runs on whichever thread delivers the response, and only the view work is posted to
     * the UI thread. Status 2 renders both tables, status 3 shows the generic error, and any other
     * status leaves the screen as it is.
     */
    @Override
    public void onResponse(final Reader reader, int responseCode) {
        final ExamViewDataParser parser = new ExamViewDataParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseExamInsightRes(activity, reader);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case 2:
                        ArrayList<LinkedHashMap<String, String>> list = parser.getYoyData();
                        // This call also fills yoyDataMap, which the students view-more sheet and
                        // onSelected both read.
                        renderStudentVsSeatView(list);

                        // The field is assigned before rendering because
                        // renderQualifyingMarksTrendView reads the field, not a parameter. It may
                        // be null here, in which case the render returns early.
                        qualifyingMarksMap = parser.getQualifyingMarksMap();
                        renderQualifyingMarksTrendView();
                        break;
                    case 3:
                        showErrorLayout(View.VISIBLE, activity.getResources().getString(R.string.generalError1));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
    }

    /**
     * Returns without showing container1 when the list is empty, or when the list produces an
     * empty map. Rows are appended after the header that this call adds.
     */
    private void renderStudentVsSeatView(ArrayList<LinkedHashMap<String, String>> list) {

        if (list == null || list.isEmpty()) return;

        reArrangeListToMap(list);
        if (yoyDataMap == null || yoyDataMap.isEmpty()) return;


        mRootView.findViewById(R.id.container1).setVisibility(View.VISIBLE);
        Typeface typeface = TypefaceUtils.getOpenSens(activity);

        TextView mTextViewTitleGraph1 = mRootView.findViewById(R.id.textview_title_vsGraph);
        mTextViewTitleGraph1.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        TextView viewMore = mRootView.findViewById(R.id.std_view_more);
        viewMore.setTypeface(typeface);
        viewMore.setOnClickListener(this);

        TextView text_column2;
        TextView text_column3;
        TextView text_column1;
        TableRow tableRow;
        TableRow tableRow2;
        TableLayout tableLayoutContent;
        TableLayout table = mRootView.findViewById(R.id.table_layout_stud_vs_seat);
        TableRow headerRow = getHeaderRow("Year", "Students Appeared", "Seats Available");

        table.addView(headerRow);
        // Counts value rows, not years; see VIEW_MORE_VISIBLE_LIMIT for how many get drawn.
        int counter = 1;
        boolean isVisible = false;
        ArrayList<String> key = new ArrayList<>(yoyDataMap.keySet());
        loop1:
        for (int i = 0; i < key.size(); i++) {
            // The check runs before each year, so the loop ends as soon as the previous year used
            // up the limit.
            if (counter >= VIEW_MORE_VISIBLE_LIMIT) {
                isVisible = true;
                break loop1;
            }
            String year = key.get(i);
            // Each year row holds a nested TableLayout, so a single year cell sits beside several
            // appeared/seats pairs.
            tableRow = (TableRow) getInflater().inflate(R.layout.layout_table_row_exam, null);

            text_column1 = tableRow.findViewById(R.id.text_column1);
            text_column1.setText(year);
            setTextViewBackground(text_column1, typeface, getShapeDrawable(tableRowBgColor));
            tableLayoutContent = tableRow.findViewById(R.id.table_layout_column);

            LinkedHashMap<Integer, Integer> subMap = yoyDataMap.get(year);
            ArrayList<Integer> subKey = new ArrayList<>(subMap.keySet());

            loop2:
            for (int j = 0; j < subKey.size(); j++) {
                // This can stop partway through a year; that year's row is still added below with
                // only the pairs that fit.
                if (counter >= VIEW_MORE_VISIBLE_LIMIT) {
                    isVisible = true;
                    break loop2;
                }

                tableRow2 = (TableRow) getInflater().inflate(R.layout.layout_two_table_row_exam, null);
                text_column2 = tableRow2.findViewById(R.id.text_column2);
                text_column3 = tableRow2.findViewById(R.id.text_column3);

                // The key is the appeared count, and its value is the seat count, as laid out by
                // reArrangeListToMap.
                text_column2.setText(String.valueOf(subKey.get(j)));
                text_column3.setText(String.valueOf(subMap.get(subKey.get(j))));

                setTextViewBackground(text_column2, typeface, getShapeDrawable(tableRowBgColor));
                setTextViewBackground(text_column3, typeface, getShapeDrawable(tableRowBgColor));

                tableLayoutContent.addView(tableRow2);
                counter++;
            }

            table.addView(tableRow);
        }

        // View-more and its divider appear only when a limit check cut the loop short. With
        // exactly three pairs in total, both stay hidden.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        viewMore.setVisibility(visibility);
        mRootView.findViewById(R.id.divider).setVisibility(visibility);
    }

    /**
     * Groups the parser's rows by "year" in first-seen order. Within a year, rows are keyed by
     * appeared count, so two rows with the same year and the same appeared value keep only the
     * last seat count. Example: (2020,500,40), (2020,600,45), (2021,700,50) give {2020: {500:40,
     * 600:45}, 2021: {700:50}}. Integer.parseInt throws NumberFormatException if either count is
     * missing or not numeric.
     */
    private void reArrangeListToMap(ArrayList<LinkedHashMap<String, String>> list) {
        yoyDataMap = new LinkedHashMap<>();
        LinkedHashMap<String, String> columnMap;
        for (int i = 0; i < list.size(); i++) {
            columnMap = list.get(i);
            String year = columnMap.get("year");
            LinkedHashMap<Integer, Integer> map;

            if (yoyDataMap.containsKey(year)) {
                map = yoyDataMap.get(year);
            } else {
                map = new LinkedHashMap<>();
            }
            map.put(Integer.parseInt(columnMap.get("yoy_appeared")),
                    Integer.parseInt(columnMap.get("no_of_seats")));

            // This put only matters for a new year; putting an existing key again keeps its
            // original position in the LinkedHashMap.
            yoyDataMap.put(year, map);
        }
    }

    /**
     * Same row-limit and nesting scheme as renderStudentVsSeatView, with categories as the nested
     * rows. It returns without showing container2 when there is no data.
     */
    private void renderQualifyingMarksTrendView() {
        if (qualifyingMarksMap == null || qualifyingMarksMap.isEmpty()) return;


        mRootView.findViewById(R.id.container2).setVisibility(View.VISIBLE);
        Typeface typeface = TypefaceUtils.getOpenSens(activity);

        TextView mTextViewTitleGraph2 = mRootView.findViewById(R.id.textview_title_qualifying_marks);
        mTextViewTitleGraph2.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

        TextView viewMore = mRootView.findViewById(R.id.qual_view_more);
        viewMore.setTypeface(typeface);
        viewMore.setOnClickListener(this);

        TextView text_column2;
        TextView text_column3;
        TextView text_column1;
        TableRow tableRow;
        TableRow tableRow2;
        TableLayout tableLayoutContent;
        TableLayout table2 = mRootView.findViewById(R.id.table_layout_qualifying_marks);
        TableRow headerRow2 = getHeaderRow("Year", "Category", "CutOff");

        table2.addView(headerRow2);

        int counter = 1;
        boolean isVisible = false;
        ArrayList<String> key = new ArrayList<>(qualifyingMarksMap.keySet());

        loop1:
        for (int i = 0; i < key.size(); i++) {
            if (counter >= VIEW_MORE_VISIBLE_LIMIT) {
                isVisible = true;
                break loop1;
            }

            String year = key.get(i);
            tableRow = (TableRow) getInflater().inflate(R.layout.layout_table_row_exam, null);

            text_column1 = tableRow.findViewById(R.id.text_column1);
            text_column1.setText(year);
            setTextViewBackground(text_column1, typeface, getShapeDrawable(tableRowBgColor));

            tableLayoutContent = tableRow.findViewById(R.id.table_layout_column);
            LinkedHashMap<String, Integer> subMap = qualifyingMarksMap.get(year);
            ArrayList<String> subKey = new ArrayList<>(subMap.keySet());

            loop2:
            for (int j = 0; j < subKey.size(); j++) {
                // As in the students table, this can cut a year short while still adding its row.
                if (counter >= VIEW_MORE_VISIBLE_LIMIT) {
                    isVisible = true;
                    break loop2;
                }

                tableRow2 = (TableRow) getInflater().inflate(R.layout.layout_two_table_row_exam, null);
                text_column2 = tableRow2.findViewById(R.id.text_column2);
                text_column3 = tableRow2.findViewById(R.id.text_column3);

                // The category string is shown as-is; only the cutoff needs String.valueOf.
                text_column2.setText(subKey.get(j));
                text_column3.setText(String.valueOf(subMap.get(subKey.get(j))));

                setTextViewBackground(text_column2, typeface, getShapeDrawable(tableRowBgColor));
                setTextViewBackground(text_column3, typeface, getShapeDrawable(tableRowBgColor));

                tableLayoutContent.addView(tableRow2);
                counter++;
            }

            table2.addView(tableRow);
        }

        // Controls divider2 for this table, separate from the students table's divider.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        viewMore.setVisibility(visibility);
        mRootView.findViewById(R.id.divider2).setVisibility(visibility);
    }


    /**
     * Created once from the activity and reused for every row, because both renderers and
     * getHeaderRow inflate many rows.
     */
    private LayoutInflater getInflater() {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(activity);

        return layoutInflater;
    }


    /**
     * Builds the header from the same two row layouts used for data rows so the columns line up,
     * and colours it with the header background.
     */
    @SuppressLint("InflateParams")
    private TableRow getHeaderRow(String text1, String text2, String text3) {
        Typeface typeface = TypefaceUtils.getOpenSens(activity);
        TableLayout tableLayoutContent;
        TableRow tableRow2, tableRow;
        TextView text_column2, text_column3, text_column1;

        tableRow = (TableRow) getInflater().inflate(R.layout.layout_table_row_exam, null);
        tableLayoutContent = tableRow.findViewById(R.id.table_layout_column);
        tableRow2 = (TableRow) getInflater().inflate(R.layout.layout_two_table_row_exam, null);

        text_column1 = tableRow.findViewById(R.id.text_column1);
        text_column2 = tableRow2.findViewById(R.id.text_column2);
        text_column3 = tableRow2.findViewById(R.id.text_column3);
        text_column1.setText(text1);
        text_column2.setText(text2);
        text_column3.setText(text3);

        setTextViewBackground(text_column1, typeface, getShapeDrawable(tableHeaderBgColor));
        setTextViewBackground(text_column2, typeface, getShapeDrawable(tableHeaderBgColor));
        setTextViewBackground(text_column3, typeface, getShapeDrawable(tableHeaderBgColor));

        tableLayoutContent.addView(tableRow2);

        return tableRow;
    }

    private void setTextViewBackground(TextView textView, Typeface typeface, GradientDrawable drawable) {
        textView.setTypeface(typeface);
        textView.setBackground(drawable);
    }

    /**
     * A new drawable is built for each cell, so no two cells share one background. Its stroke
     * width comes from a dimension resource and its colour from the cached strokeColor.
     */
    private GradientDrawable getShapeDrawable(int bgColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.mutate();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(bgColor);
        int strokeWidth = activity.getResources().getDimensionPixelSize(R.dimen.exam_dimen_stroke_0_3);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }

    @Override
    public void onError(Throwable t, Object... args) {
        // Casts the first extra argument to String, so the presenter must pass at least one
        // argument and that first one must be a String. Otherwise this throws before the error
        // layout is shown.
        final String errorMsg = Utils.onViewError(activity, t, SCREEN_ID, (String) args[0]);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorLayout(View.VISIBLE, errorMsg);
            }
        });
    }

    /**
     * The first call inflates the ViewStub and caches the result; later calls only change
     * visibility and, when visible, the message. Hiding it leaves the old message in place.
     */
    private void showErrorLayout(int visibility, String msg) {
        if (relativeLayoutError == null) {
            ViewStub viewStub = mRootView.findViewById(R.id.stub_error_layout);
            relativeLayoutError = (RelativeLayout) viewStub.inflate();
            relativeLayoutError.setGravity(Gravity.TOP);

            ((TextView) relativeLayoutError.findViewById(R.id.text_error_heading))
                    .setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

            mTextError = (TextView) relativeLayoutError.findViewById(R.id.text_error_subheading);
            mTextError.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

            TextView retryButton = (TextView) relativeLayoutError.findViewById(R.id.error_button);
            retryButton.setTypeface(TypefaceUtils.getRobotoMedium(activity));

            // The retry background must be a GradientDrawable. mutate keeps the stroke and colour
            // changes from reaching other views that share the same drawable state.
            GradientDrawable drawable = (GradientDrawable) retryButton.getBackground();
            drawable.mutate();
            drawable.setStroke(Utils.dpToPx(2), ContextCompat.getColor(activity, R.color.color_blue_16));
            drawable.setColor(ContextCompat.getColor(activity, R.color.color_blue_16));
            retryButton.setOnClickListener(this);
        }

        relativeLayoutError.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mTextError.setVisibility(View.VISIBLE);
            mTextError.setText(msg);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_button:
                // The error is hidden before the retry, so if there is still no network,
                // createApiRequest shows it again with the generic message.
                showErrorLayout(View.GONE, "");
                createApiRequest();
                break;
            case R.id.std_view_more:
                // The flag is set before showing the sheet and is cleared only through
                // onStateChanged. Type 1 passes the year/appeared/seats map and null for the
                // cutoff map.
                if (!bottomSheetClicked) {
                    bottomSheetClicked = true;
                    ExamViewTableBottomSheet bottomSheetStdVsSeat = ExamViewTableBottomSheet.newInstance(
                            activity.getResources().getString(R.string.exam_insight_student_vs_seat),
                            1, yoyDataMap, null);
                    bottomSheetStdVsSeat.setListener(this);
                    bottomSheetStdVsSeat.show(activity.getSupportFragmentManager(),
                            "exam_yoy_chart");
                }
                break;
            case R.id.qual_view_more:
                if (!bottomSheetClicked) {
                    bottomSheetClicked = true;
                    // Type 2 passes only the cutoff map, mirroring the students case.
                    ExamViewTableBottomSheet bottomSheetMarksTrend = ExamViewTableBottomSheet.newInstance(
                            activity.getResources().getString(R.string.exam_insight_qualifying_marks_trend),
                            2, null, qualifyingMarksMap);
                    bottomSheetMarksTrend.setListener(this);
                    bottomSheetMarksTrend.show(activity.getSupportFragmentManager(),
                            "exam_marks_trends");
                }
                break;
        }
    }

    @Override
    public void onSelected() {
        // Only call the API if it hasn't been called yet.
        if (yoyDataMap == null && qualifyingMarksMap == null) {
            // Both maps stay null after a response with no usable data, so selecting the tab again
            // sends another request.
            showErrorLayout(View.GONE, "");
            createApiRequest();
        }
    }

    @Override
    public void onStateChanged(int bottomSheetState) {
        // A hidden sheet re-enables the view-more links; other states leave bottomSheetClicked as
        // it is.
        this.bottomSheetState = bottomSheetState;
        if(bottomSheetState == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetClicked = false;
        }
    }
}
