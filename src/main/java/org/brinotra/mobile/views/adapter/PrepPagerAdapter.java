/*
 * Builds the three pages of a ViewPager that presents one PrepResultBean: an overall page of
 * charts, an improvement page with a weightage-filtered expandable topic list, and a progress page
 * holding an empty line chart. instantiateItem inflates the layout for each position, fills it
 * from the result, and hands chart data to the activity's createSpeedChart, createHBarChart and
 * createBarChart helpers for drawing. The improvement page keeps its list adapter and its
 * last-expanded group in fields, so the click and expand listeners can reach them after
 * instantiateItem returns. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds
 * every page from the current fields.
 */
package org.brinotra.mobile.views.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.PrepResultBean;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.PrepmeterAnalyseActivity;
import org.brinotra.mobile.views.fragments.PrepMeterHomeFragment;

public class PrepPagerAdapter extends PagerAdapter
{
	private static final String LOG_TAG = "PrepPagerAdapter";

	// Forces every page to be recreated on notifyDataSetChanged
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	private int pageno;
	private PrepmeterAnalyseActivity activity;
	private PrepResultBean pResult;
	private PrepmeterAnalyseActivity prepmeterAnalyseActivity;
	private PrepmeterAnalyseActivity.PrepMeterResultAdapter adapter;
	/**
	 * Index of the group last expanded on the improvement page, seeded from the constructor and
	 * updated by the group-expand listener; -1 means no group is treated as open.
	 */
	private int lastExpandedPosition;
	private static final int IMP_EXM_LIST = 636;

	/**
	 * The activity is taken twice: as activity for inflating, typefaces, resources and the
	 * weightage picker, and as prepActivity for the chart-building helpers.
	 */
	public PrepPagerAdapter(int pageno, PrepmeterAnalyseActivity activity, PrepResultBean result, PrepmeterAnalyseActivity prepActivity, int lastPosition)
	{
		this.pageno = pageno;
		this.activity = activity;
		this.pResult = result;
		this.prepmeterAnalyseActivity = prepActivity;
		this.lastExpandedPosition = lastPosition;
	}

	/**
	 * Each branch inflates with attachToRoot false and then adds the view to the container itself;
	 * the view is also the returned key that isViewFromObject compares against.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View v = null;

		switch (position)
		{
			case 0:
				v = activity.getLayoutInflater().inflate(R.layout.prepmeter_graph, container, false);

				TextView title = (TextView) v.findViewById(R.id.predicted_marks_title);
				TextView score = (TextView) v.findViewById(R.id.predicted_marks_score);
				TextView info = (TextView) v.findViewById(R.id.predicted_marks_info);

				title.setTypeface(TypefaceUtils.getRobotoMedium(activity));
				score.setTypeface(TypefaceUtils.getRobotoMedium(activity));
				info.setTypeface(TypefaceUtils.getRobotoRegular(activity));

				// Drops a trailing ".0" so whole marks show as integers. For example, 72.0 becomes
				// "72.0", point is "0", and the text becomes "72"; 72.5 gives point "5" and stays
				// "72.5".
				String marks = String.valueOf(pResult.getPredictmarks());
				String point = marks.substring(marks.indexOf(".") + 1);
				Utils.printLog("Marks", point);
				if(Integer.valueOf(point) == 0)
				{
					marks = marks.substring(0,marks.lastIndexOf("."));
				}
				Utils.printLog("Marks", marks);

				// Same trimming as for marks: a prep index of 45.0 shows as "45".
				String prepindex = String.valueOf(pResult.getPrepindex());
				point = prepindex.substring(prepindex.indexOf(".") + 1);
				Utils.printLog("Index", point);
				if(Integer.valueOf(point) == 0)
				{
					prepindex = prepindex.substring(0,prepindex.lastIndexOf("."));
				}
				Utils.printLog("Index", prepindex);

				StringBuilder sbItem1 = new StringBuilder();
				sbItem1.append("Based on current preparation, you will be able to score " +marks);
				sbItem1.append(" marks in the ");
				String examName = pResult.getExamName();
				sbItem1.append(examName+" Paper");
				// Span offsets depend on the literal text above. With marks "72" the first bold
				// run is 56 to 58, and the exam name starts at 58 + 14 = 72. Any change to the
				// sentence wording means these numbers must change too.
				SpannableStringBuilder word = new SpannableStringBuilder(sbItem1.toString());
				// Bold the marks (after the 56-char prefix) and the exam name (after " marks in the ")
				word.setSpan(new StyleSpan(Typeface.BOLD), 56, 56+String.valueOf(marks).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				word.setSpan(new StyleSpan(Typeface.BOLD), 56+String.valueOf(marks).length()+14, 56+String.valueOf(marks).length()+14+pResult.getExamName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				info.setText(word);
				score.setText(marks);

				TextView prepindexTitle = (TextView) v.findViewById(R.id.prep_index_title);
				TextView prepindexInfo = (TextView) v.findViewById(R.id.prep_index_info);
				PieChart sChart = (PieChart) v.findViewById(R.id.prepindexChart);

				prepindexTitle.setTypeface(TypefaceUtils.getRobotoMedium(activity));
				prepindexInfo.setTypeface(TypefaceUtils.getRobotoRegular(activity));

				sbItem1 = new StringBuilder();
				sbItem1.append("Based on current preparation, you will be able to attempt ");
				sbItem1.append(prepindex+" % of the paper");
				word = new SpannableStringBuilder(sbItem1.toString());
				// 58 is the length of "Based on current preparation, you will be able to attempt
				// ", so only the prep index value is bolded, for example 58 to 60 for "45".
				word.setSpan(new StyleSpan(Typeface.BOLD), 58, 58+String.valueOf(prepindex).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				prepindexInfo.setText(word);

				// Pie segments: red, orange and green bands, grey for the remainder up to 100
				ArrayList<Float> yValues = new ArrayList<Float>();
				ArrayList<Integer> colors = new ArrayList<Integer>();
				// Each branch's slices add up to 100. An index of 20 gives [20, 80], 50 gives [30,
				// 20, 50], 80 gives [30, 30, 20, 20] and 100 gives [30, 30, 40]. A value above 100
				// matches no branch and leaves both lists empty.
				if (pResult.getPrepindex() <= 33.3)
				{
					yValues.add(pResult.getPrepindex());
					yValues.add(100 - pResult.getPrepindex());

					colors.add(Color.rgb(179, 48, 80));
					colors.add(Color.rgb(233, 234, 230));
				}
				else if (pResult.getPrepindex() > 33.3 && pResult.getPrepindex() <= 66.6)
				{
					yValues.add(30f);
					yValues.add(pResult.getPrepindex() - 30);
					yValues.add(100 - pResult.getPrepindex());

					colors.add(Color.rgb(179, 48, 80));
					colors.add(Color.rgb(254, 149, 7));
					colors.add(Color.rgb(233, 234, 230));
				}
				else if (pResult.getPrepindex() > 66.6 && pResult.getPrepindex() < 100)
				{
					yValues.add(30f);
					yValues.add(30f);
					yValues.add(pResult.getPrepindex() - 60);
					yValues.add(100 - pResult.getPrepindex());

					colors.add(Color.rgb(179, 48, 80));
					colors.add(Color.rgb(254, 149, 7));
					colors.add(Color.rgb(106, 150, 31));
					colors.add(Color.rgb(233, 234, 230));
				}
				else if (pResult.getPrepindex() == 100)
				{
					yValues.add(30f);
					yValues.add(30f);
					yValues.add(40f);

					colors.add(Color.rgb(179, 48, 80));
					colors.add(Color.rgb(254, 149, 7));
					colors.add(Color.rgb(106, 150, 31));
				}

				// Each slice becomes an Entry whose x index is its position, labelled "0", "1" and
				// so on, so the colours list lines up with the slices by index.
				ArrayList<Entry> yVals = new ArrayList<Entry>();
				ArrayList<String> xVals = new ArrayList<String>();

				for (int i = 0; i < yValues.size(); i++)
				{
					yVals.add(new Entry(yValues.get(i), i));
					xVals.add(String.valueOf(i));
				}

				prepmeterAnalyseActivity.createSpeedChart(sChart, yVals, xVals, colors, prepindex);

				TextView section_analytics_title = (TextView) v.findViewById(R.id.section_analytics_title);
				TextView section_analytics_info = (TextView) v.findViewById(R.id.section_analytics_info);
				section_analytics_info.setText(R.string.sectioninfo);
				section_analytics_title.setTypeface(TypefaceUtils.getRobotoMedium(activity));
				section_analytics_info.setTypeface(TypefaceUtils.getRobotoRegular(activity));

				HorizontalBarChart hBarchart = (HorizontalBarChart) v.findViewById(R.id.section_analytics_chart);

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)hBarchart.getLayoutParams();

				LinearLayout barLegend = (LinearLayout) v.findViewById(R.id.bar_legend);

				LinkedHashMap<String, Float> aRes = pResult.getAnalyticMap();

				// The chart height grows with the number of sections, in pixels: one section gives
				// 140, and three give 140 + 3*60 = 320.
				if(aRes.size()==1)
				{
					int height = 140;
					params.height = height;
				}
				else
				{
					int height = 140+aRes.size()*60;
					params.height = height;
				}

				ArrayList<IBarDataSet> dataSets = new ArrayList<>();
				ArrayList<String> keys = new ArrayList<String>(aRes.keySet());

				ArrayList<BarEntry> entries;
				BarDataSet dataset;

				// Each section becomes its own single-bar data set at x index 0, added in reverse
				// key order. Its colour is BAR_COLORS[i] by the key's original position, so
				// BAR_COLORS needs at least as many entries as the analytic map.
				for (int i = keys.size()-1; i >= 0; i--)
				{
					entries = new ArrayList<BarEntry>();
					entries.add(new BarEntry(aRes.get(keys.get(i)), 0));

					dataset = new BarDataSet(entries, keys.get(i));
					dataset.setBarSpacePercent(30);
					dataset.setColor(PrepMeterHomeFragment.BAR_COLORS[i]);
					dataset.setValueTextSize(13);
					dataset.setAxisDependency(YAxis.AxisDependency.RIGHT);
					dataSets.add(dataset);
				}

				// All bar data sets share x index 0, so one x label is enough.
				ArrayList<String> xAxisValues = new ArrayList<>();
				xAxisValues.add(String.valueOf(0));

				for(IBarDataSet set : dataSets)
				{
					Utils.printLog("PrepPagerAdapter",String.valueOf(set.getEntryForXIndex(0).getVal()));
				}

				BarData data = new BarData(xAxisValues, dataSets);

				prepmeterAnalyseActivity.createHBarChart(hBarchart, data, barLegend);

				TextView compare_asp_title = (TextView) v.findViewById(R.id.compare_asp_title);
				TextView compare_asp_x = (TextView) v.findViewById(R.id.compare_asp_x);
				TextView compare_asp_y = (TextView) v.findViewById(R.id.compare_asp_y);
				BarChart compare_asp_chart = (BarChart) v.findViewById(R.id.compare_asp_chart);

				compare_asp_title.setTypeface(TypefaceUtils.getRobotoMedium(activity));
				compare_asp_x.setTypeface(TypefaceUtils.getRobotoRegular(activity));
				compare_asp_y.setTypeface(TypefaceUtils.getRobotoRegular(activity));

				LinkedHashMap<String, Integer> compareRes = pResult.getCompareMap();

				int index = 0;

				ArrayList<String> c_xValues = new ArrayList<String>();
				ArrayList<BarEntry> c_yValues = new ArrayList<BarEntry>();

				// Bars follow the LinkedHashMap's insertion order, with x labels and x indexes
				// kept in step by the running index.
				for (Map.Entry<String, Integer> m : compareRes.entrySet())
				{
					c_xValues.add(m.getKey());
					c_yValues.add(new BarEntry(m.getValue(), index));
					index++;
				}

				prepmeterAnalyseActivity.createBarChart(compare_asp_chart, c_yValues, c_xValues);

				// The page has to be added to the container before it is returned, or the
				// ViewPager has nothing to show for this position.
				container.addView(v);
				break;

			case 1:

				v = activity.getLayoutInflater().inflate(R.layout.prepmeter_improvement, container, false);

				final LinearLayout resultLayout = (LinearLayout) v.findViewById(R.id.prep_result_layout);

				// The header is inflated without a parent because it is attached later, either as
				// the list header or, when no weightage is found, directly into resultLayout.
				final View vHeader = activity.getLayoutInflater().inflate(R.layout.prepresult_header, null);

				if (pResult != null)
				{
					TextView imp_header = (TextView) vHeader.findViewById(R.id.imp_header);
					imp_header.setTypeface(TypefaceUtils.getRobotoMedium(activity));
					TextView impText = (TextView) vHeader.findViewById(R.id.imp_details);
					impText.setTypeface(TypefaceUtils.getRobotoLight(activity));
					impText.setText(pResult.getImprovetext());
					TextView editText_header = (TextView) vHeader.findViewById(R.id.editText_header);
					editText_header.setTypeface(TypefaceUtils.getRobotoMedium(activity));
					final EditText impEditText = (EditText) vHeader.findViewById(R.id.imp_edittext);
					impEditText.setTypeface(TypefaceUtils.getRobotoRegular(activity));

					final ExpandableListView impExpList = (ExpandableListView) v.findViewById(R.id.imp_explist);

					impExpList.setDivider(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
					impExpList.setDividerHeight(2);
					impExpList.setGroupIndicator(null);
					impExpList.setChildIndicator(null);
					impExpList.setChildDivider(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));

					impExpList.setId(R.id.ID_PREP_METER);
					impExpList.addHeaderView(vHeader);

					// Collects each distinct weightage string across all topic lists, skipping
					// null topics, for use in the ordering and default choice below.
					List<String> listSort = new ArrayList<>();

					if (pResult.getImprovementsMap() != null)
					{
						if (pResult.getImprovementsMap().size() > 0)
						{
							for (Map.Entry<String, ArrayList<PrepResultBean.TopicResult>> result : pResult.getImprovementsMap().entrySet())
							{
								ArrayList<PrepResultBean.TopicResult> top=result.getValue();
								Utils.printLog("PrepPagerAdapter",""+top.size());

								for(int i=0;i<top.size();i++)
								{
									if(top.get(i) != null && !listSort.contains(top.get(i).getTopic_weightage()))
									{
										listSort.add(top.get(i).getTopic_weightage());
										Utils.printLog("PrepPagerAdapter", "anderrr" + top.get(i).getTopic_weightage());
									}
								}
							}

							// Picker choices always run High, Medium, Low, holding only those that
							// occur. The match is case-sensitive here, while the filter itself
							// ignores case.
							final ArrayList<String> weightageOrderingArrayList =new ArrayList<>();


							if (listSort.contains("High"))
							{
								weightageOrderingArrayList.add("High");

							}if (listSort.contains("Medium"))
							{

								weightageOrderingArrayList.add("Medium");
							}
							if (listSort.contains("Low"))
							{
								weightageOrderingArrayList.add("Low");
							}
							// The filter box starts on the highest weightage present. If none of
							// the three names appears, the list is removed and only the header is
							// shown, with the improvement text centred.
							if(listSort.contains("High"))
							{
								impEditText.setText("High");
							}
							else if(listSort.contains("Medium"))
							{
								impEditText.setText("Medium");
							}
							else if(listSort.contains("Low"))
							{
								impEditText.setText("Low");
							}
							else
							{
								editText_header.setVisibility(View.GONE);
								impEditText.setVisibility(View.GONE);
								impText.setTextSize(20);
								impText.setGravity(Gravity.CENTER);
								impText.setPadding(0, 40, 0, 0);
								impExpList.setVisibility(View.GONE);
								resultLayout.removeView(impExpList);
								resultLayout.addView(vHeader);
								Utils.printLog("PrepPagerAdapter", "when nothing added");
							}

							String filterQuery = String.valueOf(impEditText.getText());
							// Builds the list from the chosen weightage only. The click, expand
							// and first-expand wiring happens only when the filter text passes the
							// validity check.
							if(StringUtils.isTextValid(filterQuery))
							{
								adapter = new PrepmeterAnalyseActivity.PrepMeterResultAdapter(activity, loadScreenOnBasisOfFilterText(String.valueOf(impEditText.getText())));
								impExpList.setAdapter(adapter);

								impEditText.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										if(weightageOrderingArrayList.size()>0)
										{
											if (weightageOrderingArrayList != null)
											{
												// The ordered weightages are copied to an array for
												// the activity's picker. The picker also gets the
												// edit text, list and current adapter so it can act
												// on them.
												final String[] items = new String[weightageOrderingArrayList.size()];
												weightageOrderingArrayList.toArray(items);
												activity.selectWeightageClick(activity,items,impEditText,impExpList,adapter);
											}
										}
									}
								});

								// Keep only one group expanded at a time
								impExpList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
								{
									@Override
									public void onGroupExpand(int groupPosition)
									{
										if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition)
										{
											impExpList.collapseGroup(lastExpandedPosition);
										}
										lastExpandedPosition = groupPosition;
									}
								});
								// Group 0 exists here because the preset filter is a weightage
								// that occurs on a non-null topic, so the filtered map holds at
								// least one group. The listener above is already set and records
								// this as the expanded group.
								impExpList.expandGroup(0);
							}
						}
					}
				}

				container.addView(v);
				break;

			case 2:

				v = activity.getLayoutInflater().inflate(R.layout.prepmeter_progress, container, false);
				TextView progress_tracker_title = (TextView) v.findViewById(R.id.progress_tracker_title);
				TextView progress_infox = (TextView) v.findViewById(R.id.progress_infox);
				TextView progress_infoy = (TextView) v.findViewById(R.id.progress_infoy);
				progress_tracker_title.setTypeface(TypefaceUtils.getRobotoMedium(activity));
				progress_infox.setTypeface(TypefaceUtils.getRobotoRegular(activity));
				progress_infoy.setTypeface(TypefaceUtils.getRobotoRegular(activity));

				LineChart progressChart = (LineChart) v.findViewById(R.id.prep_progress_chart);
				// No data is given to this chart here; the tag is the only handle set on it.
				progressChart.setTag("tag_progress");

				container.addView(v);
				break;
		}

		// Positions outside 0 to 2 match no case and return null without adding a view.
		return v;
	}

	/**
	 * Returns a new map that keeps, in the original group order, only the groups with at least one
	 * topic whose weightage equals queryText ignoring case. A null or empty improvements map gives
	 * an empty map.
	 */
	public LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> loadScreenOnBasisOfFilterText(String queryText)
	{
		LinkedHashMap<String, ArrayList<PrepResultBean.TopicResult>> linkedHashMap = new LinkedHashMap<>();
		if (pResult.getImprovementsMap() != null)
		{
			if (pResult.getImprovementsMap().size() > 0)
			{
				for (Map.Entry<String, ArrayList<PrepResultBean.TopicResult>> result : pResult.getImprovementsMap().entrySet())
				{
					ArrayList<PrepResultBean.TopicResult> list = result.getValue();
					ArrayList<PrepResultBean.TopicResult> listFilter = new ArrayList<>();
					for (PrepResultBean.TopicResult t : list)
					{
						if(t != null)
						{
							if(t.getTopic_weightage().equalsIgnoreCase(queryText))
							{
								listFilter.add(t);
							}
						}
					}
					// Groups without a match are left out, so the expandable list shows no empty
					// groups.
					if(listFilter.size() > 0)
					{
						linkedHashMap.put(String.valueOf(result.getKey()), listFilter);
					}
				}
			}
		}
		return  linkedHashMap;
	}

	/**
	 * Expects the container to be the ViewPager and removes the page view that instantiateItem
	 * returned as its key.
	 */
	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View) object);
	}

	String[] tabTitle = {"Overall" ,"Improvement" , "Progress"};

	@Override
	public int getCount() {
		// Must match the three cases in instantiateItem and the three entries in tabTitle, which
		// getPageTitle indexes by position.
		return 3;
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return o == v;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return tabTitle[position];
	}
}
