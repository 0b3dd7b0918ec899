/*
 * Shows year-by-year exam statistics as a two-level table in a bottom sheet dialog. A factory
 * method serialises one of two nested maps into the fragment arguments, onCreate reads it back
 * according to the table type, and onActivityCreated builds the views once the sheet's container
 * exists. Each outer key (a year) becomes one row with a single left cell, and each inner map
 * entry becomes a stacked sub-row of two cells beside it. Sheet open, state and dismiss events are
 * all reported through one optional listener, which must be set before the dialog is shown.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.listeners.BottomSheetStateListener;
import org.brinotra.mobile.models.ExamSyllabusBean;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.ExamViewActivity;

public class ExamViewTableBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Passed to the listener's onStateChanged when the dialog is shown, on the same channel that
     * carries the BottomSheetBehavior state values.
     */
    public static final int STATE_DIALOG_OPEN = 101;

    public static final int VIEW_TABLE_YOY = 1;
    /**
     * Evaluates to 2; the two table types pick both the map that is read back in onCreate and the
     * renderer used in onActivityCreated.
     */
    public static final int VIEW_TABLE_QUALIFYING_MARKS_TREND = VIEW_TABLE_YOY + 1;

    private String title;
    private int tableType;

    private View rootView;
    private LayoutInflater inflater;

    private LinearLayout linearLayout_container;

    private ExamViewActivity activity;

    private BottomSheetStateListener listener;

    /**
     * Maps a year to an ordered map of students-appeared count to seats-available count;
     * LinkedHashMap keeps the insertion order, which is the on-screen row order.
     */
    private LinkedHashMap<String, LinkedHashMap<Integer, Integer>> yoyDataMap;
    /**
     * Maps a year to an ordered map of category name to cutoff mark.
     */
    private LinkedHashMap<String, LinkedHashMap<String, Integer>> qualifyingMarksTrendMap;

    /**
     * These colours are resolved in onActivityCreated and must be set before any cell drawable is
     * built, because getShapeDrawable reads strokeColor directly.
     */
    private int strokeColor;
    private int tableHeaderBgColor;
    private int tableRowBgColor;

    /**
     * Stores the bean as a Parcelable under "data", while onCreate reads "data" only as a String
     * for the two table types.
     */
    static ExamViewTableBottomSheet newInstance(String title, int tableType, ExamSyllabusBean exSyllabusBean) {
        ExamViewTableBottomSheet sheet = new ExamViewTableBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("table_type", tableType);
        bundle.putParcelable("data", exSyllabusBean);
        sheet.setArguments(bundle);
        return sheet;
    }

    /**
     * Only the map matching the table type is written; any type other than
     * VIEW_TABLE_QUALIFYING_MARKS_TREND takes the else branch and serialises yoyDataMap. Using
     * JSON keeps the arguments a plain String that survives fragment re-creation.
     */
    static ExamViewTableBottomSheet newInstance(String title, int tableType, LinkedHashMap<String, LinkedHashMap<Integer, Integer>> yoyDataMap,
                                                LinkedHashMap<String, LinkedHashMap<String, Integer>> qualifyingMarksTrendMap) {
        ExamViewTableBottomSheet sheet = new ExamViewTableBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("table_type", tableType);
        if(tableType == VIEW_TABLE_QUALIFYING_MARKS_TREND){
            // The TypeToken keeps the generic key and value types, so the inner map's keys and
            // values come back as the declared types when read.
            bundle.putString("data", Utils.writeString(qualifyingMarksTrendMap, new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Integer>>>() {}.getType()));
        }else {
            bundle.putString("data", Utils.writeString(yoyDataMap, new TypeToken<LinkedHashMap<String, LinkedHashMap<Integer, Integer>>>() {}.getType()));
        }
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, or a table type other than 1 or 2, both maps stay null and nothing is
        // rendered later.
        if(bundle != null){
            title = bundle.getString("title");
            tableType = bundle.getInt("table_type");
            if(tableType == VIEW_TABLE_YOY){
                // The same TypeToken shape as in newInstance must be used here, or the nested key
                // and value types will not match what was written.
                yoyDataMap = (LinkedHashMap<String, LinkedHashMap<Integer, Integer>>)
                        Utils.read(bundle.getString("data"), new TypeToken<LinkedHashMap<String, LinkedHashMap<Integer, Integer>>>() {}.getType());
            }else if(tableType == VIEW_TABLE_QUALIFYING_MARKS_TREND){
                qualifyingMarksTrendMap = (LinkedHashMap<String, LinkedHashMap<String, Integer>>)
                        Utils.read(bundle.getString("data"), new TypeToken<LinkedHashMap<String, LinkedHashMap<String, Integer>>>() {}.getType());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be an ExamViewActivity; any other host throws
        // ClassCastException at attach time. The stored activity supplies typefaces, colours and
        // resources later.
        this.activity = (ExamViewActivity) context;
    }

    public void setListener(BottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is kept because the render methods inflate rows after onCreateView has
        // returned.
        this.inflater = inflater;
        return rootView = inflater.inflate(R.layout.layout_exam_view_bottom_sheet_insight, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Fires each time the dialog is shown, after the listener has had a chance to be set.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null)
                    listener.onStateChanged(STATE_DIALOG_OPEN);
            }
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of rootView is the sheet's container inside the dialog's CoordinatorLayout,
        // so this relies on onCreateView having inflated rootView and the dialog having added it.
        View view = (View) rootView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Hooking the callback lets a swipe to the hidden state dismiss the fragment rather than
        // leave an empty dialog.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        strokeColor = ContextCompat.getColor(activity, R.color.color_light_grey_2);
        tableHeaderBgColor = ContextCompat.getColor(activity, R.color.color_grey_3);
        tableRowBgColor = ContextCompat.getColor(activity, R.color.white_color);

        TextView textView_title = rootView.findViewById(R.id.text_title);
        textView_title.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));
        textView_title.setText(title);

        rootView.findViewById(R.id.image_cancel).setOnClickListener(this);
        linearLayout_container = rootView.findViewById(R.id.container_view_holder);

        // Rendering happens here rather than in onCreateView because the colours need the attached
        // activity and the container view.
        if(tableType == VIEW_TABLE_YOY){
            renderYoYData();
        }else if(tableType == VIEW_TABLE_QUALIFYING_MARKS_TREND){
            renderQualifyingMarksTrendView();
        }
    }

    /**
     * Builds the bold-less header by reusing the data row layout: column 1 sits in the outer row
     * and columns 2 and 3 in one nested sub-row, so the header widths line up with the data rows
     * below.
     */
    private TableRow getHeaderRowForInsight(String tableTitleColumn1, String tableTitleColumn2, String tableTitleColumn3){
        Typeface openSensRegularTypeface = TypefaceUtils.getOpenSens(activity);

        // Inflating with a null parent means the layout's own params are not applied until the row
        // is added to a table.
        TableRow tableRow = (TableRow) inflater.inflate(R.layout.layout_table_row_exam, null);
        TableLayout tableLayout_column = tableRow.findViewById(R.id.table_layout_column);

        TableRow tableRowSubColumn = (TableRow) inflater.inflate(R.layout.layout_two_table_row_exam, null);
        TextView textView_tableTitleColumn1 = tableRow.findViewById(R.id.text_column1);
        TextView textView_tableTitleColumn2 = tableRowSubColumn.findViewById(R.id.text_column2);
        TextView textView_tableTitleColumn3 = tableRowSubColumn.findViewById(R.id.text_column3);

        textView_tableTitleColumn1.setText(tableTitleColumn1);
        textView_tableTitleColumn2.setText(tableTitleColumn2);
        textView_tableTitleColumn3.setText(tableTitleColumn3);

        setTextViewBackground(textView_tableTitleColumn1, openSensRegularTypeface, getShapeDrawable(tableHeaderBgColor));
        setTextViewBackground(textView_tableTitleColumn2, openSensRegularTypeface, getShapeDrawable(tableHeaderBgColor));
        setTextViewBackground(textView_tableTitleColumn3, openSensRegularTypeface, getShapeDrawable(tableHeaderBgColor));

        tableLayout_column.addView(tableRowSubColumn);
        return tableRow;
    }

    /**
     * For a map such as {"2020": {5000: 120, 4800: 110}}, this adds one row with a "2020" cell and
     * two stacked sub-rows, "5000 | 120" and "4800 | 110". An empty outer map leaves only the
     * header; a null inner map would throw at keySet.
     */
    private void renderYoYData(){
        Typeface openSensRegularTypeface = TypefaceUtils.getOpenSens(activity);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_exam_view_table_layout, null);
        TextView textViewSubHeading = linearLayout.findViewById(R.id.textview_subheading);
        textViewSubHeading.setVisibility(View.GONE);
        TableLayout tableLayout = linearLayout.findViewById(R.id.table_layout);
        tableLayout.addView(getHeaderRowForInsight("Year", "Students Appeared", "Seats Available"));

        // Copying the keys to a list keeps the map's insertion order for indexed iteration.
        ArrayList<String> years = new ArrayList<>(yoyDataMap.keySet());
        for(int i=0; i<years.size(); i++){
            String year = years.get(i);
            TableRow row = (TableRow) inflater.inflate(R.layout.layout_table_row_exam, null);
            TextView textView_tableTitleColumn1 = row.findViewById(R.id.text_column1);
            textView_tableTitleColumn1.setText(year);
            setTextViewBackground(textView_tableTitleColumn1, openSensRegularTypeface, getShapeDrawable(tableRowBgColor));

            TableLayout tableLayout_column = row.findViewById(R.id.table_layout_column);

            LinkedHashMap<Integer, Integer> mapItem = yoyDataMap.get(year);
            // The inner keys are the students-appeared figures, so each distinct figure in a year
            // gives one sub-row.
            ArrayList<Integer> studentsAppearedList = new ArrayList<>(mapItem.keySet());
            for(int j=0; j<studentsAppearedList.size(); j++){
                TableRow rowSubColumn = (TableRow) inflater.inflate(R.layout.layout_two_table_row_exam, null);
                TextView textView_tableTitleColumn2 = rowSubColumn.findViewById(R.id.text_column2);
                TextView textView_tableTitleColumn3 = rowSubColumn.findViewById(R.id.text_column3);
                textView_tableTitleColumn2.setText(String.valueOf(studentsAppearedList.get(j)));
                // The value looked up for each key is the seats-available figure shown in the
                // third column.
                textView_tableTitleColumn3.setText(String.valueOf(mapItem.get(studentsAppearedList.get(j))));
                setTextViewBackground(textView_tableTitleColumn2, openSensRegularTypeface, getShapeDrawable(tableRowBgColor));
                setTextViewBackground(textView_tableTitleColumn3, openSensRegularTypeface, getShapeDrawable(tableRowBgColor));
                tableLayout_column.addView(rowSubColumn);
            }

            tableLayout.addView(row);
        }

        // Only one table is added per call, and only onActivityCreated calls this, so the
        // container holds one table.
        linearLayout_container.addView(linearLayout);
    }

    /**
     * Same two-level layout as renderYoYData, with the category in the middle column and its
     * cutoff on the right; {"2021": {"General": 90, "OBC": 80}} gives one year cell beside two
     * sub-rows.
     */
    private void renderQualifyingMarksTrendView(){
        Typeface openSensRegularTypeface = TypefaceUtils.getOpenSens(activity);
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_exam_view_table_layout, null);
        TextView textViewSubHeading = linearLayout.findViewById(R.id.textview_subheading);
        textViewSubHeading.setVisibility(View.GONE);
        TableLayout tableLayout = linearLayout.findViewById(R.id.table_layout);
        tableLayout.addView(getHeaderRowForInsight("Year", "Category", "CutOff"));

        ArrayList<String> years = new ArrayList<>(qualifyingMarksTrendMap.keySet());
        for(int i=0; i<years.size(); i++){
            String year = years.get(i);
            TableRow row = (TableRow) inflater.inflate(R.layout.layout_table_row_exam, null);
            TextView textView_tableTitleColumn1 = row.findViewById(R.id.text_column1);
            textView_tableTitleColumn1.setText(year);
            setTextViewBackground(textView_tableTitleColumn1, openSensRegularTypeface, getShapeDrawable(tableRowBgColor));

            TableLayout tableLayout_column = row.findViewById(R.id.table_layout_column);
            LinkedHashMap<String, Integer> mapItem = qualifyingMarksTrendMap.get(year);
            ArrayList<String> categories = new ArrayList<>(mapItem.keySet());
            for(int j=0; j<categories.size(); j++){
                TableRow rowSubColumn = (TableRow) inflater.inflate(R.layout.layout_two_table_row_exam, null);
                TextView textView_tableTitleColumn2 = rowSubColumn.findViewById(R.id.text_column2);
                TextView textView_tableTitleColumn3 = rowSubColumn.findViewById(R.id.text_column3);
                textView_tableTitleColumn2.setText(categories.get(j));
                // String.valueOf turns a null cutoff into the text "null" instead of throwing.
                textView_tableTitleColumn3.setText(String.valueOf(mapItem.get(categories.get(j))));
                setTextViewBackground(textView_tableTitleColumn2, openSensRegularTypeface, getShapeDrawable(tableRowBgColor));
                setTextViewBackground(textView_tableTitleColumn3, openSensRegularTypeface, getShapeDrawable(tableRowBgColor));
                tableLayout_column.addView(rowSubColumn);
            }

            tableLayout.addView(row);
        }

        linearLayout_container.addView(linearLayout);
    }

    /**
     * Applies the font and a cell background together so every cell gets the same treatment.
     */
    private void setTextViewBackground(TextView textView, Typeface typeface, GradientDrawable roundDrawable){
        textView.setTypeface(typeface);
        textView.setBackground(roundDrawable);
    }

    /**
     * Called once per cell so each view owns its own drawable; a shared instance would let a
     * change to one cell's background show in all others.
     */
    private GradientDrawable getShapeDrawable(int fillColor){
        GradientDrawable roundDrawable = new GradientDrawable();
        roundDrawable.mutate();
        roundDrawable.setShape(GradientDrawable.RECTANGLE);
        roundDrawable.setColor(fillColor);
        // The border width comes from a dimension resource in pixels and the colour from
        // strokeColor, giving each cell a thin grid outline.
        roundDrawable.setStroke(activity.getResources().getDimensionPixelSize(R.dimen.exam_dimen_stroke_0_3), strokeColor);
        return roundDrawable;
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A sheet swiped fully down is dismissed here, and onDismiss then reports STATE_HIDDEN
            // again, so the listener may receive that state twice in a row.
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();

            // Every other state, such as expanded, collapsed or dragging, is forwarded unchanged.
            if (listener != null)
               listener.onStateChanged(newState);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reports STATE_HIDDEN whichever way the dialog closes (cancel icon, back press, outside
        // tap or swipe), so the listener gets a close signal in each case.
        if(listener != null){
            listener.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.image_cancel) {
            dismiss();
        }
    }
}
