/*
 * Bottom sheet listing ranking parameters in a table, each with its score over its total, for one
 * stream, authority and year. newInstance packs the list and labels into the arguments, onCreate
 * unpacks them, and onAttach keeps the host activity as the context for every view and drawable.
 * onCreateView sets the title, styles the header row and adds one row per parameter through
 * addParameterRow, which styles its score cell with getFormattedScore. Tapping the close icon
 * dismisses the sheet.
 */
package org.brinotra.mobile.views.uicomponent;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CollegeRankNIRFParamsBean;
import org.brinotra.mobile.util.CustomTypeFaceSpan;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.CollegeViewActivity;

public class CollegeParametersBottomSheet extends BottomSheetDialogFragment implements
    View.OnClickListener {

  private ArrayList<CollegeRankNIRFParamsBean> mRankParametersList;
  private String stream, authority;
  private int year;
  private CollegeViewActivity mActivity;

  /**
   * Called on an existing instance but returns a separate new fragment; only the returned one
   * carries the arguments, under the same keys onCreate reads.
   */
  public CollegeParametersBottomSheet newInstance(String stream,
      String rankRateAuthority, int year,
      ArrayList<CollegeRankNIRFParamsBean> data) {
    CollegeParametersBottomSheet fragment = new CollegeParametersBottomSheet();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("Careers360_rank_parameters", data);
    bundle.putString("stream_name", stream);
    bundle.putString("rank_rate_authority", rankRateAuthority);
    bundle.putInt("year", year);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments the fields keep their defaults: null strings, null list and year 0.
    if (bundle != null) {
      mRankParametersList = bundle
          .getParcelableArrayList("Careers360_rank_parameters");
      stream = bundle.getString("stream_name");
      authority = bundle.getString("rank_rate_authority");
      year = bundle.getInt("year");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a CollegeViewActivity or this cast throws ClassCastException.
    mActivity = (CollegeViewActivity) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_parametric_view_bottom_sheet, container, false);
    LinearLayout linearLayout = (LinearLayout) view;
    // Uses a 0.4dp light grey rectangle as the divider; SHOW_DIVIDER_MIDDLE draws it only between
    // direct children, not before the first or after the last.
    linearLayout.setDividerDrawable(new ShapeDrawable()
        .shapeType(GradientDrawable.RECTANGLE)
        .shapeColor(getResources().getColor(R.color.color_light_grey_2))
        .height(Utils.dpToPx(mActivity, 0.4f))
        .width(ViewGroup.LayoutParams.MATCH_PARENT)
        .createShape(mActivity));
    linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    TextView title = (TextView) view.findViewById(R.id.bottom_sheet_title);
    // Labels are joined with spaces, e.g. stream "X", authority "Y" and year 7 give "X Y
    // Parametric 7"; a null stream or authority prints as "null".
    title.setText(
        stream + " " + authority + " Parametric "
            + Integer.toString(year));
    title.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
    ImageView close = (ImageView) view.findViewById(R.id.icon_cross);
    close.setOnClickListener(this);
    TableRow tableRowHead = (TableRow) view.findViewById(R.id.row_head);
    // Each header child is cast to TextView and gets the semibold face plus a grey fill with a
    // 0.5dp light grey border.
    for (int index = 0; index < tableRowHead.getChildCount(); index++) {
      TextView textView = (TextView) tableRowHead.getChildAt(index);
      textView.setTypeface(TypefaceUtils.getOpenSensSemiBold(mActivity));
      textView
          .setBackground(new ShapeDrawable()
              .shapeType(GradientDrawable.RECTANGLE)
              .shapeColor(ContextCompat.getColor(mActivity, R.color.color_grey_3))
              .strokeWidth(Utils.dpToPx(mActivity, 0.5f))
              .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_2))
              .createShape(mActivity));
    }
    TableLayout tableLayout = (TableLayout) view.findViewById(R.id.table_parameters);
    // Rows are added in list order below the header.
    for (int index = 0; index < mRankParametersList.size(); index++) {
      addParameterRow(mRankParametersList.get(index), tableLayout);
    }
    return view;
  }

  /**
   * Adding dynamic rows to table layout
   */

  private void addParameterRow(CollegeRankNIRFParamsBean data, TableLayout tableView) {
    TableRow tableRow = new TableRow(mActivity);
    // 15dp converted to pixels, applied on all four sides of both cells.
    int padding = Utils.dpToPx(15);
    // Width 0 with weight 0.5 makes the two cells split the row width equally whatever their text
    // length; the same params object is passed to both addView calls.
    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(Utils.dpToPx(0),
        ViewGroup.LayoutParams.MATCH_PARENT);
    layoutParams.weight = 0.5f;
    String parameterName = data.getName();
    TextView parameter = new TextView(mActivity);
    parameter.setGravity(Gravity.CENTER);
    parameter.setText(parameterName);
    parameter.setTypeface(TypefaceUtils.getOpenSens(mActivity));
    parameter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    parameter.setTextColor(ContextCompat.getColor(mActivity, R.color.color_grey_19));
    parameter.setPadding(padding, padding, padding, padding);
    parameter.setBackground(new ShapeDrawable()
        .shapeType(GradientDrawable.RECTANGLE)
        .strokeWidth(Utils.dpToPx(mActivity, 0.5f))
        .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_2))
        .createShape(mActivity));
    tableRow.addView(parameter, layoutParams);
    double score = data.getScore();
    int total = data.getTotal();
    // For score 8.5 and total 10 the parts are "8.5" and " / 10", displayed as "8.5 / 10"; a whole
    // score such as 9.0 keeps its ".0".
    String scoreString = Double.toString(score);
    String totalString = " / " + Integer.toString(total);
    Spannable scoreStyle = getFormattedScore(scoreString, totalString);

    TextView valueParameter = new TextView(mActivity);
    valueParameter.setGravity(Gravity.CENTER);
    valueParameter.setText(scoreStyle);
    valueParameter.setPadding(padding, padding, padding, padding);
    valueParameter.setBackground(new ShapeDrawable()
        .shapeType(GradientDrawable.RECTANGLE)
        .strokeWidth(Utils.dpToPx(mActivity, 0.5f))
        .strokeColor(ContextCompat.getColor(mActivity, R.color.color_light_grey_2))
        .createShape(mActivity));
    tableRow.addView(valueParameter, layoutParams);
    tableView.addView(tableRow);
  }

  /**
   * Get Score Data Formatter
   *
   * @param value String
   * @param total String
   * @return Spannable
   */

  private Spannable getFormattedScore(String value, String total) {

    // Every span splits at value.length(): the score covers [0, len) and the total part [len, len
    // + total length). With "8.5" and " / 10", indices 0 to 3 get full size, dark grey and
    // semibold, and 3 to 8 get 0.8 size, lighter grey and regular.
    Spannable scoreStyle = new SpannableString(value + total);
    scoreStyle.setSpan(new RelativeSizeSpan(1f), 0,
        value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    scoreStyle.setSpan(new RelativeSizeSpan(0.8f), value.length(),
        value.length() + total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    scoreStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_grey_19)),
        0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    scoreStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_light_grey_19)),
        value.length(), value.length() + total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    scoreStyle.setSpan(new CustomTypeFaceSpan(TypefaceUtils.getOpenSensSemiBold(mActivity)),
        0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    scoreStyle.setSpan(new CustomTypeFaceSpan(TypefaceUtils.getOpenSens(mActivity)),
        value.length(), value.length() + total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return scoreStyle;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  public void onClick(View view) {
    // Only the close icon is wired to this listener; other ids fall through.
    switch (view.getId()) {
      case R.id.icon_cross:
        dismiss();
        break;
    }
  }
}
