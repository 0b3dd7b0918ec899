/*
 * Shows a college's insight statistics: the top two following percentages, the gender ratio and
 * averages, a geographic donut chart, and bar charts of 10th and 12th board marks. onCreate reads
 * the intent extras, sets up the toolbar and presenter, and then either redraws from a bean list
 * saved in the instance state or calls requestService. requestService hides the content and sends
 * a JSON query through the presenter. onResponse parses the reply and, on success, fills the
 * screen from the first bean via createView. Failures and the offline case show an error layout
 * whose retry button calls requestService again. The progress dialog follows the presenter's
 * subscription: onResume shows it while the presenter is subscribed, onPause dismisses it, and
 * onDestroy unsubscribes.
 */
package org.brinotra.mobile.views;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.CollegeInsightDataParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.AlertDataModel;
import org.brinotra.mobile.models.CollegeInsightBean;
import org.brinotra.mobile.presenters.CollegeInsightPresenter;
import org.brinotra.mobile.presenters.impl.CollegeInsightPresenterImpl;
import org.brinotra.mobile.util.DataFormatter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Pair;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.UIHelper;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.FlowLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class CollegeInsightActivity extends BaseActivity implements View.OnClickListener, ResponseListener {
	private final String LOG_TAG = "CollegeInsightActivity";
	private final String SCREEN_ID = "College View - Insights";
	/**
	 * Bundle key for the parsed bean list, written in onSaveInstanceState and read in onCreate so
	 * that recreating the screen does not fetch the data again.
	 */
	private final String INSIGHT_DATA = "insight_data";
	/**
	 * Fragment tag passed to Utils.showErrorDialog by showErrorDialog.
	 */
	private final String DIALOG_TAG = "cia_error_dialog";
	private Toolbar toolbar;
	/**
	 * Taken from the "domain" intent extra, -1 when absent, and sent as "domain" in the query.
	 */
	private int domain;
	/**
	 * Taken from the "college_nid" intent extra, empty when absent, and sent as "nids" in the
	 * query.
	 */
	private String collegeNid;
	private CollegeInsightPresenter presenter;
	/**
	 * Null until it is restored or parsed; only its first element is ever rendered.
	 */
	private ArrayList<CollegeInsightBean> insightBeanList;
	/**
	 * Stays null until the first showErrorLayout call, so the ViewStub is inflated only once.
	 */
	private View inflatedStubView;
	private RelativeLayout errorLayout;
	private TextView errorMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insight);
		receiveIntentData();
		setToolBar();
		init();
		// The list is restored before choosing between redrawing and requesting. It is present
		// only when it was non-empty at save time.
		if (savedInstanceState != null) {
			insightBeanList = (ArrayList<CollegeInsightBean>) savedInstanceState.getSerializable(INSIGHT_DATA);
		}
		// On a restore the content is never hidden, so it is drawn straight away and no request is
		// made.
		if (insightBeanList != null && insightBeanList.size() > 0) {
			createView(insightBeanList.get(0));
		} else {
			requestService();
		}
		GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
	}

	/**
	 * This method is used to hide layout
	 */
	private void hideLayout() {
		// The toolbar and the graph container are hidden together while loading or on error;
		// showLayout reverses both.
		toolbar.setVisibility(View.GONE);
		findViewById(R.id.graphContainer).setVisibility(View.GONE);
	}

	/**
	 * This methos is used to show layout
	 */
	private void showLayout() {
		toolbar.setVisibility(View.VISIBLE);
		findViewById(R.id.graphContainer).setVisibility(View.VISIBLE);
	}

	/**
	 * This method is used to init views
	 */
	private void init() {
		progressDialog = new CustomProgressDialog(this);
		// Not cancelable, so the user cannot dismiss it while a request is outstanding.
		progressDialog.setCancelable(false);
		// Must exist before onCreate calls requestService and before onResume checks it.
		presenter = new CollegeInsightPresenterImpl(this);
		((TextView) findViewById(R.id.disclaimer_acedamic)).setTypeface(TypefaceUtils.getRobotoRegular(this));
		((TextView) findViewById(R.id.disclaimer_geo)).setTypeface(TypefaceUtils.getRobotoRegular(this));
		((TextView) findViewById(R.id.disclaimer_following_states)).setTypeface(TypefaceUtils.getRobotoRegular(this));
		// Each of these layouts gets a 1dp grey border with 2dp corners.
		setFollowingBackground((LinearLayout)findViewById(R.id.genderRatioBox));
		setFollowingBackground((LinearLayout)findViewById(R.id.avgBox));
		setFollowingBackground((LinearLayout)findViewById(R.id.followPercentLL1));
		setFollowingBackground((LinearLayout)findViewById(R.id.followPercentLL2));
	}

	/**
	 * This method is used to set propoer background on layout
	 */
	private void setFollowingBackground(LinearLayout layout) {
		// The cast expects each layout's background to be a GradientDrawable; a null background is
		// left untouched.
		GradientDrawable drawable = (GradientDrawable) layout.getBackground();
		if (drawable != null) {
			// mutate() lets the stroke and radius change this view's drawable without altering
			// other views that share the same drawable resource.
			drawable.mutate();
			drawable.setStroke(Utils.dpToPx(1), ContextCompat.getColor(this,R.color.color_light_grey_6));
			drawable.setCornerRadius(Utils.dpToPx(2));
			layout.setBackground(drawable);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only a non-empty list is saved, which matches the size check in onCreate.
		if (insightBeanList != null && insightBeanList.size() > 0)
			outState.putSerializable(INSIGHT_DATA, insightBeanList);
		super.onSaveInstanceState(outState);
	}

	/**
	 * This method is used to get intent data
	 */
	private void receiveIntentData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			domain = bundle.getInt("domain", -1);
			collegeNid = bundle.getString("college_nid", "");
		}
	}

	/**
	 * This method is used to set toolbar
	 */
	private void setToolBar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		displayBackButtonOnToolbar();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			// The toolbar's up arrow, enabled by displayBackButtonOnToolbar, acts like the back
			// key.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * This method is used to create insight view
	 */
	private void createView(CollegeInsightBean bean) {
		// Only the first two following pairs are shown. first is the city and second the
		// percentage. dataCount counts the invalid ones, and the section is hidden only when both
		// are invalid. With a single invalid pair, dataCount is 1, so the section stays and shows
		// "N/A".
		if (bean.getFollowing().size() > 0) {
			int dataCount = 0;
			for (int i = 0; i < bean.getFollowing().size(); i++) {
				Pair<String, String> pair = bean.getFollowing().get(i);
				boolean success;
				if (i == 0) {
					success = setFollowingData(R.id.followPercent1, R.id.followCity1, pair.first, pair.second);
					if (!success)
						dataCount++;
				} else if (i == 1) {
					success = setFollowingData(R.id.followPercent2, R.id.followCity2, pair.first, pair.second);
					if (!success)
						dataCount++;
				}
			}
			if (dataCount >= 2) {
				findViewById(R.id.difficultyLevelContainer).setVisibility(View.GONE);
			}
		} else {
			findViewById(R.id.difficultyLevelContainer).setVisibility(View.GONE);
		}

		// The gender section is hidden only when the ratio is missing or "0" and both averages are
		// empty. Averages of "0" keep the section but fail the later check, so only the average
		// box is hidden.
		if (!isNumberTextValid(bean.getGender()) && !StringUtils.isTextValid(bean.getMaleAvg()) && !StringUtils.isTextValid(bean.getFemaleAvg())) {
			findViewById(R.id.genderContainer).setVisibility(View.GONE);
		} else {
			// The ratio must be exactly two parts split on ':'. For example, "3:2" becomes "3 :
			// 2", while "3:2:1" gives three parts and hides the ratio views.
			if (isNumberTextValid(bean.getGender()) && bean.getGender().split(":").length == 2) {
				String[] split = bean.getGender().split(":");
				TextView statsView = (TextView) findViewById(R.id.gender_ratio);
				statsView.setTypeface(TypefaceUtils.getRobotoLight(this));
				statsView.setText(split[0] + " : " + split[1]);
			} else {
				findViewById(R.id.gentderTxt).setVisibility(View.GONE);
				findViewById(R.id.genderRatioBox).setVisibility(View.GONE);
			}
			// Both averages must be non-empty and not "0"; otherwise both are hidden together.
			if (isNumberTextValid(bean.getMaleAvg()) && isNumberTextValid(bean.getFemaleAvg())) {
				TextView statsView = (TextView) findViewById(R.id.avg_male);
				statsView.setTypeface(TypefaceUtils.getRobotoLight(this));
				statsView.setText(bean.getMaleAvg());
				statsView = (TextView) findViewById(R.id.avg_female);
				statsView.setTypeface(TypefaceUtils.getRobotoLight(this));
				statsView.setText(bean.getFemaleAvg());
			} else {
				findViewById(R.id.avgTxt).setVisibility(View.GONE);
				findViewById(R.id.avgBox).setVisibility(View.GONE);
			}
		}

		if (bean.getGeoList().size() > 0) {
			createChart((PieChart) findViewById(R.id.geoDiv), (FlowLayout) findViewById(R.id.geoFlow), bean.getGeoList());
		} else {
			findViewById(R.id.geoContainer).setVisibility(View.GONE);
		}
		// A null academic bean counts as empty, and the whole section is hidden only when both
		// boards are empty.
		if ((bean.getTenthListBean() == null || bean.getTenthListBean().getBoardMap().size() <= 0) &&
				(bean.getTwelfthListBean() == null || bean.getTwelfthListBean().getBoardMap().size() <= 0)) {
			findViewById(R.id.academicContainer).setVisibility(View.GONE);
		} else {
			if (bean.getTenthListBean() != null && bean.getTenthListBean().getBoardMap().size() > 0) {
				CollegeInsightBean.AcademicBean school10Bean = bean.getTenthListBean();
				Spinner tenthSpin = (Spinner) findViewById(R.id.tenthSelector);
				final LinkedHashMap<String, ArrayList<Pair<String, String>>> tenthMap = school10Bean.getBoardMap();
				// The LinkedHashMap keeps key order, so a spinner position indexes the same key in
				// this list. The chart first shows the first board.
				final ArrayList<String> tenthSet = new ArrayList<String>(tenthMap.keySet());
				tenthSpin.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tenthSet));
				setGraph(tenthMap.get(tenthSet.get(0)), R.id.tenthChart);
				if (tenthSet.size() > 0) {
					tenthSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							// The position maps back to that board's subject list, and the chart
							// is rebuilt from it.
							ArrayList<Pair<String, String>> list = tenthMap.get(tenthSet.get(position));
							setGraph(list, R.id.tenthChart);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
				}
			} else {
				hideTenthView();
			}
			if (bean.getTwelfthListBean() != null && bean.getTwelfthListBean().getBoardMap().size() > 0) {
				CollegeInsightBean.AcademicBean school12Bean = bean.getTwelfthListBean();
				Spinner twelfthSpin = (Spinner) findViewById(R.id.twalfthSelector);
				final LinkedHashMap<String, ArrayList<Pair<String, String>>> twelfthMap = school12Bean.getBoardMap();
				final ArrayList<String> twelfthSet = new ArrayList<String>(twelfthMap.keySet());
				twelfthSpin.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, twelfthSet));
				setGraph(twelfthMap.get(twelfthSet.get(0)), R.id.twelfthChart);
				if (twelfthSet.size() > 0) {
					twelfthSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							ArrayList<Pair<String, String>> list = twelfthMap.get(twelfthSet.get(position));
							setGraph(list, R.id.twelfthChart);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
				}
			} else {
				hideTwelfthView();
			}
		}
	}

	/**
	 * This method is used to whether a float string is valid
	 */
	private boolean isFloatValid(String text) {
		// Accepts any float, including "0", so a zero mark still becomes a bar. For example,
		// "72.5" passes and "N/A" fails.
		if (StringUtils.isTextValid(text)) {
			try {
				Float.parseFloat(text);
				return true;
			} catch (NumberFormatException e) {
			}
		}
		return false;
	}

	/**
	 * This method is used to create a bar chart
	 */
	private void createBarChart(BarChart chart, ArrayList<BarEntry> yVal, ArrayList<String> xVals) {
		// Uses the chart API that takes string x labels in BarData. The left axis is fixed at 0 to
		// 100 with five forced labels (0, 25, 50, 75, 100), and the right axis is hidden.
		chart.setDescription("");

		// Value labels above the bars are drawn only while fewer than 60 entries are visible.
		chart.setMaxVisibleValueCount(60);
		chart.setPinchZoom(false);
		chart.setDrawBarShadow(false);
		chart.setDrawGridBackground(false);
		chart.getAxisLeft().setDrawGridLines(false);
		chart.setHighlightPerTapEnabled(false);

		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setSpaceBetweenLabels(0);
		xAxis.setDrawGridLines(false);
		xAxis.setTextSize(10f);
		xAxis.setAxisLineWidth(2f);
		xAxis.setTypeface(TypefaceUtils.getRobotoRegular(this));

		YAxis leftAxis = chart.getAxisLeft();
		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setDrawAxisLine(false);
		rightAxis.setDrawLabels(false);
		rightAxis.setDrawGridLines(false);
		leftAxis.setTextSize(10f);
		leftAxis.setAxisMaxValue(100f);
		leftAxis.setAxisMinValue(0f);
		leftAxis.setLabelCount(5, true);
		leftAxis.setAxisLineWidth(2f);
		leftAxis.setDrawGridLines(false);
		leftAxis.setTypeface(TypefaceUtils.getRobotoRegular(this));

		chart.animateY(3600);

		// One data set is used, and bar colors cycle through Utils.BAR_COLORS in entry order.
		BarDataSet barDataSet = new BarDataSet(yVal, "Marks in Percentage");
		barDataSet.setColors(Utils.BAR_COLORS);
		barDataSet.setDrawValues(true);
		barDataSet.setValueTextSize(10f);
		barDataSet.setValueTextColor(Color.BLACK);
		barDataSet.setHighlightEnabled(false);
		ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(barDataSet);
		BarData data = new BarData(xVals, dataSets);
		chart.setData(data);

		Legend legend = chart.getLegend();
		legend.setEnabled(false);

		// Larger axis text is applied on xlarge screens.
		if (UIHelper.getScreenSize(this) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			xAxis.setTextSize(12f);
			leftAxis.setTextSize(12f);
			rightAxis.setTextSize(12f);
		}
	}

	/**
	 * This method is used to set following data
	 */
	private boolean setFollowingData(int percentID, int textID, String city, String percentage) {
		// The city must be non-empty and the percentage non-empty and not "0". For example, ("A",
		// "40") shows "40%" under "A". An invalid pair hides the percentage, shows "N/A" and
		// returns false so that createView can count it.
		boolean isDataValid = StringUtils.isTextValid(city) && isNumberTextValid(percentage);
		TextView percentView = (TextView) findViewById(percentID);
		TextView cityView = (TextView) findViewById(textID);
		if (isDataValid) {
			percentView.setText(percentage + "%");
			cityView.setText(city);
		} else {
			percentView.setVisibility(View.GONE);
			cityView.setText("N/A");
		}
		return isDataValid;
	}

	/**
	 * This method is used to whether a number string is valid
	 */
	private boolean isNumberTextValid(String text) {
		// Compares the trimmed text with "0" only, so "0.0" or "00" still count as valid.
		return StringUtils.isTextValid(text) && !text.trim().equalsIgnoreCase("0");
	}

	/**
	 * This method is used to create a pie chart
	 */
	private void createChart(PieChart chart, FlowLayout flowLayout, ArrayList<Pair<String, String>> list) {
		chart.setDescription("");
		chart.setUsePercentValues(false);
		// A donut with a transparent hole at 50% of the radius. It spins from 0 to 270 degrees
		// over 3000 ms. The built-in legend is off because setGeoFlow builds one in the
		// FlowLayout.
		chart.setDrawHoleEnabled(true);
		chart.setHoleColor(Color.TRANSPARENT);
		chart.setHoleRadius(50f);
		chart.setDrawCenterText(false);
		chart.setHoleColor(Color.TRANSPARENT);
		chart.setDrawSliceText(true);
		chart.setCenterTextTypeface(TypefaceUtils.getRobotoBold(this));
		chart.animateXY(3600, 3600);
		chart.setRotationAngle(45);
		chart.spin(3000, 0, 270, Easing.EasingOption.Linear);
		chart.getLegend().setEnabled(false);

		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		int colorCount = 0;
		// Only non-zero integer values become slices. Each slice adds a legend chip with the same
		// color index. colorCount wraps to 0 after the last BAR_COLORS entry, so the index stays
		// inside the array, and the chip colors follow the same cycle as the slice colors set
		// below.
		for (int i = 0; i < list.size(); i++) {
			String data = list.get(i).second;
			if (isFormatValid(data)) {
				Float f = Float.parseFloat(data);
				yVals.add(new Entry(f, colorCount));
				// Every slice gets an empty label, so the slices carry only their values.
				xVals.add("");
				flowLayout.addView(setGeoFlow(list.get(i).first, colorCount));
				colorCount++;
				if (colorCount >= Utils.BAR_COLORS.length) {
					colorCount = 0;
				}
			}
		}
		PieDataSet dataSet = new PieDataSet(yVals, "");
		dataSet.setColors(Utils.BAR_COLORS);
		dataSet.setDrawValues(true);
		dataSet.setSliceSpace(1f);
		dataSet.setSelectionShift(5f);
		PieData pieData = new PieData(xVals, dataSet);
		// usePercentValues is off, so the raw parsed values reach the DataFormatter with type
		// INT_PERCENT.
		pieData.setValueFormatter(new DataFormatter(DataFormatter.FormatType.INT_PERCENT));
		pieData.setDrawValues(true);
		pieData.setValueTextSize(10f);
		pieData.setValueTextColor(Color.WHITE);
		chart.setData(pieData);
	}

	/**
	 * This method is used to create geo flow pane
	 */
	private LinearLayout setGeoFlow(String city, int colorCount) {
		// Builds one legend chip: a 10dp square in the slice color, followed by a 12sp city label,
		// with 5dp padding.
		LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout geoFlowParent = new LinearLayout(this);
		geoFlowParent.setPadding(Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5), Utils.dpToPx(5));
		geoFlowParent.setOrientation(LinearLayout.HORIZONTAL);
		geoFlowParent.setLayoutParams(parentParams);
		View colorView = new View(this);
		LinearLayout.LayoutParams colorParam = new LinearLayout.LayoutParams(Utils.dpToPx(10), Utils.dpToPx(10));
		colorParam.gravity = Gravity.CENTER_VERTICAL;
		colorView.setBackgroundColor(Utils.BAR_COLORS[colorCount]);
		colorView.setLayoutParams(colorParam);
		TextView textView = new TextView(this);
		LinearLayout.LayoutParams txtParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		txtParam.gravity = Gravity.CENTER_VERTICAL;
		textView.setText(city);
		textView.setTypeface(TypefaceUtils.getRobotoRegular(this));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		textView.setTextColor(ContextCompat.getColor(this, R.color.color_black_6));
		textView.setPadding(Utils.dpToPx(5), 0, 0, 0);
		textView.setLayoutParams(txtParam);
		geoFlowParent.addView(colorView);
		geoFlowParent.addView(textView);
		return geoFlowParent;
	}

	/**
	 * This method is used to check whether a string is a valid int format
	 */
	private boolean isFormatValid(String text) {
		// Only plain integers pass. For example, "45.5" fails parseInt, so a decimal geo value
		// produces no slice and no chip.
		if (StringUtils.isTextValid(text) && !text.equalsIgnoreCase("0")) {
			try {
				Integer.parseInt(text);
				return true;
			} catch (NumberFormatException e) {
			}
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is dismissed when the screen pauses; onResume shows it again if the presenter
		// is still subscribed.
		stopProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utils.printLog(LOG_TAG, "Presenter - " + presenter + ", isUnsuscribe " + presenter.isUnSubscribe());
		if (presenter != null && !presenter.isUnSubscribe()) {
			Utils.printLog(LOG_TAG, "onResume - starting progressbar");
			startProgress();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the presenter's work when the activity is destroyed, unless it has already
		// unsubscribed.
		if (presenter != null && !presenter.isUnSubscribe()) {
			presenter.unSubscribe();
		}
	}

	/**
	 * This method is used to request service
	 */
	private void requestService() {
		// When offline, no query is built, and the error layout appears without a retry button.
		if (NetworkUtils.isNetworkAvailable(this)) {
			String query = createJsonQuery();
			// The content and any earlier error layout are hidden before the request, so only the
			// response handlers make something visible again.
			hideLayout();
			if (errorLayout != null)
				errorLayout.setVisibility(View.GONE);
			presenter.getInsightData(query, true, 1);
		} else {
			showErrorLayout(getResources().getString(R.string.generalError1), false);
		}
	}

	/**
	 * This method is used to create json query
	 */
	private String createJsonQuery() {
		// Produces a JSON object with the keys domain, nids, app_version and os_version (always
		// "android"). It returns null if a put throws JSONException.
		try {
			JSONObject postData = new JSONObject();
			postData.put("domain", domain);
			postData.put("nids", collegeNid);
			postData.put("app_version", GTMUtils.getVersionName(this));
			postData.put("os_version", "android");
			return postData.toString();
		} catch (JSONException e) {
			Utils.printLog(LOG_TAG, "Json exp : " + e.toString());
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onResponse(Reader response, int requestID) {
		final CollegeInsightDataParser parser = new CollegeInsightDataParser();
		// The Reader is parsed before switching to the UI thread; only the view work is posted
		// with runOnUiThread.
		final int status = parser.parseCollegeInsightData(response, this);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only status 5 shows and fills the layout. Any other status keeps the layout
				// hidden, as requestService left it, and shows the error layout with a retry.
				if (status == 5) {
					showLayout();
					// The parsed list replaces any earlier one. If it is empty, the layout stays
					// visible but unfilled.
					insightBeanList = parser.getCollegeInsightBeen();
					if (insightBeanList.size() > 0) {
						createView(insightBeanList.get(0));
					}
				} else {
					showErrorLayout(getString(R.string.error_msg), true);
				}
			}
		});
	}

	@Override
	public void onError(Throwable error, Object... params) {
		// params[0] is cast to String and passed to Utils.onViewError, whose return value becomes
		// the error text. A retry is offered.
		showErrorLayout(Utils.onViewError(this, error, SCREEN_ID, (String)params[0]), true);
	}

	/**
	 * This method is used to show Error Dialog
	 */
	private void showErrorDialog() {
		//show error dialog and close the activity on close of dialog
		AlertDataModel dataModel = AlertDataModel.getInstance();
		// Every field of the shared AlertDataModel instance is set here before the dialog is
		// shown. With setFinishActivity(true), closing the dialog ends the activity.
		dataModel.setTitle("Error");
		dataModel.setMessage(getString(R.string.error_msg));
		dataModel.setPositiveBtnText("CLOSE");
		dataModel.setTitleBgColor(ContextCompat.getColor(this, R.color.color_blue_2));
		dataModel.setNegativeBtnVisibility(false);
		dataModel.setOnTouchCancel(false);
		dataModel.setFinishActivity(true);
		Utils.showErrorDialog(getSupportFragmentManager(), DIALOG_TAG, dataModel);
	}

	/**
	 * This method is used to show error layout
	 */
	private void showErrorLayout(String errorText, boolean showRetry) {
		hideLayout();
		// After the first inflate, the stub is replaced by the error layout, so later calls reuse
		// the cached views.
		if (inflatedStubView == null) {
			inflatedStubView = ((ViewStub) findViewById(R.id.stub_error)).inflate();
			errorLayout = (RelativeLayout) inflatedStubView;
			errorMsg = (TextView) inflatedStubView.findViewById(R.id.error_msg);
			errorMsg.setTypeface(TypefaceUtils.getRobotoRegular(this));
			// The retry button is handled in onClick.
			inflatedStubView.findViewById(R.id.error_button).setOnClickListener(this);
		}
		errorLayout.setVisibility(View.VISIBLE);
		errorMsg.setText(errorText);
	}

	/**
	 * This method is used to set grapg
	 */
	private void setGraph(ArrayList<Pair<String, String>> list, int viewID) {
		// Skips values that are not floats. count advances only for kept pairs, so each bar's x
		// index matches its label's position. For example, [("A","80"), ("B","N/A"), ("C","70")]
		// gives labels [A, C] and entries (80, 0) and (70, 1).
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			Pair<String, String> pair = list.get(i);
			if (isFloatValid(pair.second)) {
				xVals.add(pair.first);
				yVals.add(new BarEntry(Float.parseFloat(pair.second), count));
				count++;
			}
		}
		BarChart chart = (BarChart) findViewById(viewID);
		// The chart is cleared before rebuilding, so a new spinner selection replaces the previous
		// board's data.
		chart.clear();
		createBarChart(chart, yVals, xVals);
	}

	/**
	 * This method is used to hide tenth view
	 */
	private void hideTenthView() {
		findViewById(R.id.tenthText).setVisibility(View.GONE);
		findViewById(R.id.tenthUserText).setVisibility(View.GONE);
		findViewById(R.id.tenthSelector).setVisibility(View.GONE);
		// The divider R.id.line is hidden by either hideTenthView or hideTwelfthView.
		findViewById(R.id.line).setVisibility(View.GONE);
		findViewById(R.id.tenthChart).setVisibility(View.GONE);
	}

	/**
	 * This method is used to hide twelfth view
	 */
	private void hideTwelfthView() {
		findViewById(R.id.twelfthTxt).setVisibility(View.GONE);
		findViewById(R.id.twelfthUserTxt).setVisibility(View.GONE);
		findViewById(R.id.twalfthSelector).setVisibility(View.GONE);
		findViewById(R.id.line).setVisibility(View.GONE);
		findViewById(R.id.twelfthChart).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.error_button:
				// Retrying while offline only shows a toast and leaves the error layout in place.
				if (NetworkUtils.isNetworkAvailable(this)) {
					requestService();
				} else {
					setToastMethod(getResources().getString(R.string.generalError1));
				}
				break;
		}
	}

	/**
	 * This method is used to start progress bar
	 */
	@Override
	public void startProgress() {
		// The dialog is shown only when it has a window, the activity is not finishing and it is
		// not already showing, so repeated calls from onResume have no extra effect.
		if (progressDialog != null && progressDialog.getWindow() != null && !isFinishing() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}


	/**
	 * This method is used to stop progress bar
	 */
	@Override
	public void stopProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
