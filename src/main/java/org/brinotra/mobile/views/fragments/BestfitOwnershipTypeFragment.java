/*
 * Lets the user pick one or more ownership categories from a list passed in the fragment
 * arguments. It draws a horizontal bar chart of each category's matched count and keeps a running
 * total in the host activity's toolbar. onViewCreated finds the views, then onActivityCreated
 * reads the arguments, fills the checkboxes and chart through setOwnershipResponse, and restores
 * the toolbar total. Each checkbox toggle updates selectedOwnerShip and recomputes the total with
 * getMatchedCollege. Tapping the matched-colleges button, when online and with at least one box
 * checked, writes the selection into the filter bundle and opens BestFitCollegesResultActivity.
 */
package org.brinotra.mobile.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.BestfitOwnershipTypeBean;
import org.brinotra.mobile.presenters.BestFitPresenter;
import org.brinotra.mobile.util.DataFormatter;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.BestFitCollegesResultActivity;
import org.brinotra.mobile.views.BestFitHomeActivity;

/**
 * The fragment listens to its own three checkboxes and to the matched-colleges button, so both
 * handlers below run on this instance.
 */
public class BestfitOwnershipTypeFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
	/**
	 * Screen name sent with the screen-view analytics event in onActivityCreated.
	 */
	public static final String SCREEN_ID="Best Fit - Select Ownership";
	private BestFitHomeActivity activity;
	private BestFitPresenter presenter;
	private ArrayList<BestfitOwnershipTypeBean> ownershipList;
	private TextView tvGetMatchedColleges;
	private TextView tvMatchCollegesText;
	private TextView tvSelectOwnershipTypeText;
	private TextView tvMatchCollegesNumber;
	private CheckBox checkPublic,checkPrivate,checkPublicPrivate;
	private View view;
	private int educationLevel,domainValue;
	/**
	 * Holds ownership tids as strings in the order the boxes were checked; onClick joins them into
	 * a comma list for the filter bundle.
	 */
	private ArrayList<String> selectedOwnerShip=new ArrayList<>();
	/**
	 * Toolbar total restored from saved state in onActivityCreated and set again from
	 * getMatchedCollege in onClick.
	 */
	private int toolbarTotalCount;
	private HorizontalBarChart ownershipChart;
	private LinearLayout chartTextContainer;
	private boolean isInBackground;
	private TextView ownershipGraphHeading;
	/**
	 * Bundle taken from the "filter_data" argument; onClick adds the ownership keys to this same
	 * object and passes it on to the results screen.
	 */
	private Bundle filterBundle;
	private LinearLayout mainLayout;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// The fragment is retained, so the field can still hold the view inflated earlier; a later
		// call returns that view instead of inflating a second one.
		if (view==null)	{
		view=inflater.inflate(R.layout.fragment_bestfit_ownership,container,false);
		}
		return view;
	}

	public ArrayList<BestfitOwnershipTypeBean> getOwnershipListArray(){
		return ownershipList;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this object across configuration changes, so fields such as ownershipList, view
		// and toolbarTotalCount keep their values.
		setRetainInstance(true);

	}

	public void setPresenter(BestFitPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// These lookups must happen before onActivityCreated, because setOwnershipResponse there
		// uses the checkboxes, chart, legend container and mainLayout.
		tvGetMatchedColleges=view.findViewById(R.id.tv_get_matched_colleges);
		tvSelectOwnershipTypeText=view.findViewById(R.id.tv_select_ownership_type_text);
		checkPublic=view.findViewById(R.id.check_public);
		checkPrivate=view.findViewById(R.id.check_private);
		checkPublicPrivate=view.findViewById(R.id.check_public_private);
		ownershipChart=view.findViewById(R.id.chart_ownership);
		chartTextContainer= view.findViewById(R.id.chart_text_container);
		ownershipGraphHeading=view.findViewById(R.id.ownership_graph_heading);
		checkPublic.setOnCheckedChangeListener(this);
		checkPrivate.setOnCheckedChangeListener(this);
		checkPublicPrivate.setOnCheckedChangeListener(this);
		tvGetMatchedColleges.setOnClickListener(this);
		mainLayout=(LinearLayout)view.findViewById(R.id.mainLayout);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity= (BestFitHomeActivity) getActivity();
		// Without arguments the list stays null and neither the checkboxes nor the chart are
		// filled.
		if (getArguments()!=null){
		domainValue=getArguments().getInt("domain",-1);
		educationLevel=getArguments().getInt("education_level",-1);
		ownershipList=(ArrayList)getArguments().getSerializable("OwnershipList");
		setOwnershipResponse(ownershipList);
		filterBundle=getArguments().getBundle("filter_data");
		}
		// The count views belong to the host's toolbar, not to this layout, so they are found
		// through the activity; setViewsTypeface below needs them set first.
		tvMatchCollegesText=(TextView)activity.getActivityToolbar().findViewById(R.id.tv_matched_college);
		tvMatchCollegesNumber=(TextView)activity.getActivityToolbar().findViewById(R.id.tv_matched_college_Number);
		// "College_count" is written by onSaveInstanceState; when it is absent the field keeps
		// whatever value it already had.
		if (savedInstanceState != null)	{
			if (savedInstanceState.containsKey("College_count")) {
				toolbarTotalCount=savedInstanceState.getInt("College_count",0);
			}
		}
		// A zero total hides both toolbar views rather than showing "0".
		if (toolbarTotalCount!=0){
			tvMatchCollegesNumber.setText(""+toolbarTotalCount);
			tvMatchCollegesText.setVisibility(View.VISIBLE);
			tvMatchCollegesNumber.setVisibility(View.VISIBLE);
		}else {
			tvMatchCollegesText.setVisibility(View.INVISIBLE);
			tvMatchCollegesNumber.setVisibility(View.INVISIBLE);
		}
		setViewsTypeface();
		GTMUtils.gtmScreenTypeEvent(activity,SCREEN_ID,"","","","");

	}

	public void setCheckBoxes(){
		// For each entry, the tid picks a checkbox, which gets the entry's ownership text and is
		// shown; for example an entry with tid 966 fills checkPublic. Entries with other tids are
		// ignored, and boxes with no matching entry keep their layout visibility.
		for (int i=0;i<ownershipList.size();i++){
			if (ownershipList.get(i).getOwnershipTid()==968){
				checkPublicPrivate.setText(ownershipList.get(i).getOwnership());
				checkPublicPrivate.setVisibility(View.VISIBLE);
			}else if (ownershipList.get(i).getOwnershipTid()==966){
				checkPublic.setText(ownershipList.get(i).getOwnership());
				checkPublic.setVisibility(View.VISIBLE);
			}else if (ownershipList.get(i).getOwnershipTid()==967){
				checkPrivate.setText(ownershipList.get(i).getOwnership());
				checkPrivate.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setViewsTypeface() {
		tvGetMatchedColleges.setTypeface(TypefaceUtils.getRobotoMedium(activity));
		tvSelectOwnershipTypeText.setTypeface(TypefaceUtils.getRobotoLight(activity));
		tvMatchCollegesNumber.setTypeface(TypefaceUtils.getRobotoMedium(activity));
		tvMatchCollegesText.setTypeface(TypefaceUtils.getRobotoRegular(activity));
		ownershipGraphHeading.setTypeface(TypefaceUtils.getRobotoRegular(activity));
	}

	public void onBackPressed() {
		getFragmentManager().popBackStackImmediate();
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each case adds or removes that box's tid string and then recomputes the toolbar total;
		// unchecking removes the first matching string.
		switch (buttonView.getId()){
			case R.id.check_public:
				if (isChecked){

					selectedOwnerShip.add("966");
				}else
					selectedOwnerShip.remove("966");
				getMatchedCollege();
				break;

			case R.id.check_private:
				if (isChecked){

					selectedOwnerShip.add("967");
				}else
					selectedOwnerShip.remove("967");
				getMatchedCollege();
				break;

			case R.id.check_public_private:
				if (isChecked){

					selectedOwnerShip.add("968");
				}else
					selectedOwnerShip.remove("968");
				getMatchedCollege();

				break;
		}
	}

	/**
	 * Sums the matched counts of entries whose tid belongs to a checked box. For example, tid 966
	 * with "12" and tid 967 with "30", both checked, gives 42. Counts go through Integer.parseInt,
	 * so each must be an integer string.
	 */
	public int getMatchedCollege(){
		int temp = 0;
        for(int i=0;i<ownershipList.size();i++){
			if (checkPublic.isChecked() && ownershipList.get(i).getOwnershipTid()==966)
			temp=temp+Integer.parseInt(ownershipList.get(i).getMatchedCount());

			if (checkPrivate.isChecked() && ownershipList.get(i).getOwnershipTid()==967)
				temp=temp+Integer.parseInt(ownershipList.get(i).getMatchedCount());

			if (checkPublicPrivate.isChecked() && ownershipList.get(i).getOwnershipTid()==968)
				temp=temp+Integer.parseInt(ownershipList.get(i).getMatchedCount());

			}
		// A zero total clears the text as well, which makes onSaveInstanceState skip saving a
		// count.
		if (temp!=0){
			tvMatchCollegesNumber.setText(""+temp);
			tvMatchCollegesNumber.setVisibility(View.VISIBLE);
			tvMatchCollegesText.setVisibility(View.VISIBLE);
		}else {
			tvMatchCollegesNumber.setText("");
			tvMatchCollegesNumber.setVisibility(View.INVISIBLE);
			tvMatchCollegesText.setVisibility(View.INVISIBLE);
		}
		return temp;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tv_get_matched_colleges){

			// The network check comes first, so when offline the error toast shows whatever boxes
			// are checked.
			boolean isConnected = NetworkUtils.isNetworkAvailable(activity);
			if (!isConnected){
				activity.setToastMethod(getResources().getString(R.string.generalError1));
			}else {

				if (checkPrivate.isChecked() || checkPublicPrivate.isChecked() || checkPublic.isChecked()) {

					Intent i=new Intent(activity,BestFitCollegesResultActivity.class);
					Bundle bundle=new Bundle();
					bundle.putInt("education_level",educationLevel);
					bundle.putInt("domain",domainValue);
					// The list's toString gives for example "[966, 967]"; stripping the brackets
					// and whitespace leaves "966,967".
					filterBundle.putString("ownership",selectedOwnerShip.toString().replace("[", "").replace("]", "").replaceAll("\\s",""));
					filterBundle.putBoolean("isFromOwnership",true);
					bundle.putBundle("filter_data",filterBundle);
					// A missing "isDegree" key reads as false, so the event then takes the
					// exam-name label.
					if (filterBundle.getBoolean("isDegree")){
						String bestDegree = filterBundle.getString("best_degree_name");
						String course = filterBundle.getString("course");
						GTMUtils.gtmButtonClickEvent(activity, "Best Fit", "button_click",
								"Matched Colleges-by Degree"+"("+bestDegree+" , "+course +")" );
					}else{
						String examName = filterBundle.getString("exam_names");
						GTMUtils.gtmButtonClickEvent(activity, "Best Fit", "button_click",
								"Matched Colleges-by Exams"+"("+examName+")" );
					}

					filterBundle.putString("ownership",selectedOwnerShip.toString().replace("[", "").replace("]", "").replaceAll("\\s",""));
					filterBundle.putBoolean("isFromOwnership",true);
					bundle.putBundle("filter_data",filterBundle);
					// The total is recomputed from the checked boxes, so a zero total is kept as 0.
					toolbarTotalCount = getMatchedCollege();
					i.putExtras(bundle);
					startActivity(i);
				}else {
					// No box is checked, so no screen is opened and a prompt toast is shown
					// instead.
					activity.setToastMethod(activity.getResources().getString(R.string.select_ownership_type_toast));
				}
			}

		}
	}


	private void createChart(HorizontalBarChart horizontalBarChart){
		// Clearing first stops a repeat call from adding a second row of legend items.
		chartTextContainer.removeAllViews();
		horizontalBarChart.setTouchEnabled(false);
		horizontalBarChart.setDescription("");
		horizontalBarChart.setHighlightPerTapEnabled(false);
		// Animates both axes over 3600 ms.
		horizontalBarChart.animateXY(3600, 3600);
		horizontalBarChart.getLegend().setEnabled(false);
		horizontalBarChart.setDrawGridBackground(false);
		horizontalBarChart.offsetLeftAndRight(30);
		horizontalBarChart.setGridBackgroundColor(R.color.transparent);
		ArrayList<BarEntry> barEntries=new ArrayList<>();
		ArrayList<String> xVals=new ArrayList<>();
		ArrayList<IBarDataSet> barDataSets=new ArrayList<>();
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity=Gravity.CENTER_VERTICAL;
		int maxData=0;
		// Legend rows are collected here first so they can be added afterwards in reverse.
		View[] newView=new View[ownershipList.size()];
		for (int i = 0; i < ownershipList.size(); i++)
		{
			xVals.add("");
			// The second argument is the x index, which ties this bar to the i-th entry of xVals.
			// Those labels are empty, so category names appear only in the custom legend.
			BarEntry barEntry = new BarEntry(Float.parseFloat(ownershipList.get(i).getMatchedCount()), i);
			barEntries.add(barEntry);
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(params);
			imageView.setImageDrawable(createCircle(activity, 5, 5,1,i));
			TextView txtTitle = new TextView(activity);
			txtTitle.setLayoutParams(params);
			txtTitle.setText("  "+ownershipList.get(i).getOwnership());
			txtTitle.setTextSize(10);
			txtTitle.setTypeface(TypefaceUtils.getRobotoRegular(activity));

			LinearLayout linearLayout=new LinearLayout(activity);
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			// The last item gets no left margin; after the reversed add below it becomes the
			// leftmost row.
			if (i==ownershipList.size()-1){
				layoutParams.setMargins(0,5,5,5);
			}else {
				layoutParams.setMargins(5,5,5,5);
			}
			linearLayout.setLayoutParams(layoutParams);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.addView(imageView);
			linearLayout.addView(txtTitle);
			chartTextContainer.setOrientation(LinearLayout.HORIZONTAL);
			newView[i]=linearLayout;
			// maxData is parsed as an int for the axis decision, while the bar itself uses the
			// float value.
			int temp=Integer.parseInt(ownershipList.get(i).getMatchedCount());
			if (temp>maxData){
				maxData=temp;
			}
		}
		// legend entries are added in reverse order
		for (int i=newView.length-1;i>=0;i--){
			chartTextContainer.addView(newView[i]);
		}

		BarDataSet barDataSet = new BarDataSet(barEntries, "");
		barDataSet.setColors(Utils.BAR_COLORS);
		barDataSet.setDrawValues(true);
		barDataSet.setValueTextSize(11);
		barDataSet.setValueFormatter(new DataFormatter(DataFormatter.FormatType.ROUND_INT));
		barDataSets.add(barDataSet);
		YAxis rightAxis = horizontalBarChart.getAxisRight();
		rightAxis.setTextSize(11);
		rightAxis.setAxisMinValue(0f);
		rightAxis.setValueFormatter(new DataFormatter(DataFormatter.FormatType.ROUND_INT));

		// With small counts the grid and labels are hidden; for example, a largest count of 7
		// hides them and 12 shows them.
		if (maxData<10){
		rightAxis.setShowOnlyMinMax(true);
		rightAxis.setDrawGridLines(false);
		rightAxis.setDrawLabels(false);
	}else {
		rightAxis.setShowOnlyMinMax(false);
		rightAxis.setDrawGridLines(true);
		rightAxis.setDrawLabels(true);
	}

		rightAxis.setTypeface(TypefaceUtils.getRobotoRegular(activity));


		YAxis leftAxis = horizontalBarChart.getAxisLeft();
		leftAxis.setDrawLabels(false);
		leftAxis.setAxisMinValue(0f);

		leftAxis.setTypeface(TypefaceUtils.getRobotoRegular(activity));

		horizontalBarChart.getXAxis().setDrawAxisLine(false);
		horizontalBarChart.getXAxis().setDrawGridLines(false);

		rightAxis.setDrawAxisLine(false);
		leftAxis.setDrawAxisLine(false);
		leftAxis.setDrawGridLines(false);



		// xVals and barEntries have one item per list entry in the same order, as BarData needs.
		BarData barData = new BarData(xVals,barDataSets);
		barData.setDrawValues(true);
		barData.setValueFormatter(new DataFormatter(DataFormatter.FormatType.ROUND_INT));
		horizontalBarChart.setData(barData);
	}



	/**
	 * Makes a filled oval legend dot in bar colour i. The sizes passed in are in dp and are
	 * converted by dpToPx here.
	 */
	public Drawable createCircle(Activity activity, final int intSizeWidth, final int intSizeHeight,int dp,int i)
	{
		GradientDrawable drawable = new GradientDrawable();
		drawable.mutate();
		// Uses the same index as the bar entry it labels, so i must be below the length of
		// BAR_COLORS.
		drawable.setColor(Utils.BAR_COLORS[i]);

		drawable.setShape(GradientDrawable.OVAL);
		drawable.setStroke(Utils.dpToPx(dp), Utils.BAR_COLORS[i]);
		drawable.setSize(Utils.dpToPx(intSizeWidth), Utils.dpToPx(intSizeHeight));

		return drawable;
	}

	public void setOwnershipResponse(ArrayList<BestfitOwnershipTypeBean> arrBestfitOwnershipType) {

		// mainLayout comes from onViewCreated, so this method can only run after that callback.
		mainLayout.setVisibility(View.VISIBLE);
		this.ownershipList=arrBestfitOwnershipType;
		setCheckBoxes();
		// Chart height follows the entry count: 1 gives 50dp, 2 gives 70dp, and anything else, an
		// empty list included, gives 90dp. The margins are raw pixels.
		if (ownershipList.size()==1){
			RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(50));
			chartParams.setMargins(25, 5, 25,0);
			chartParams.addRule(RelativeLayout.BELOW, ownershipGraphHeading.getId());
			ownershipChart.setLayoutParams(chartParams);
		}else if (ownershipList.size()==2){
			RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(70));
			chartParams.setMargins(25, 5, 25,0);
			chartParams.addRule(RelativeLayout.BELOW, ownershipGraphHeading.getId());
			ownershipChart.setLayoutParams(chartParams);
		}else {
			RelativeLayout.LayoutParams chartParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(90));
			chartParams.setMargins(25, 5, 25,0);
			chartParams.addRule(RelativeLayout.BELOW, ownershipGraphHeading.getId());
			ownershipChart.setLayoutParams(chartParams);
		}

		// Built after the height is set, and rebuilt in full on every call.
		createChart(ownershipChart);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The toolbar view is null until onActivityCreated has run, so nothing is saved before
		// then.
		if (tvMatchCollegesNumber != null) {
			String matchedCollegeNumber = tvMatchCollegesNumber.getText().toString().trim();
			if (!matchedCollegeNumber.equals("")) {
				// The text is either digits set by this fragment or empty, and the empty case is
				// skipped above, so parseInt receives a number.
				outState.putInt("College_count", Integer.parseInt(matchedCollegeNumber));
			}
		}
		super.onSaveInstanceState(outState);

	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Stays true from onStop until the next onResume.
		isInBackground = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		isInBackground = false;
	}

	/**
	 * Types 1 and 2 have fixed values; otherwise the result is 100 divided by half the type, so
	 * type 4 gives 50 and type 3 gives about 66.7.
	 */
	private float getDisrtibutionChartSpacing(int type)
	{
		if (type == 1)
			return 90;
		else if (type == 2)
			return 80;
		else
			return 100 / (type / 2f);
	}

}
