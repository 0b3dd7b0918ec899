/*
 * Shows a scholarship home screen whose filter sections come from filter data cached in the local
 * database, or from a network request through the presenter when that cache is empty. Intent
 * extras for domain, education level and a push flag are read first, because the request JSON and
 * the heading both use them. Then data is fetched and the static views are wired. Filter lists
 * land in sortList and filterList, and setFilter turns the "Type Of Scholarships" and "Awarding
 * Authority" entries into cards of tappable rows that open the listing screen. Network results
 * come back through onResponse, which caches and renders them, or through onError, which shows a
 * lazily inflated error layout whose retry button calls fetchData again.
 */
package org.brinotra.mobile.views;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.FilterDataParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.FilterBean;
import org.brinotra.mobile.presenters.ScholarshipFilterPresenter;
import org.brinotra.mobile.presenters.impl.ScholarshipFilterPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.brinotra.mobile.views.uicomponent.ShapeDrawable;

public class ScholarshipHomeActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
	private TextView txtAllScholarships;
	/**
	 * Used as the analytics screen name, the parser's screen name, the error-reporting tag and the
	 * source passed to the landing redirect.
	 */
	private String SCREEN_ID = "Scholarship Home";
	/**
	 * Both stay 0 when the intent has no extras, and are -1 when the extras exist but lack the
	 * key.
	 */
	private int domain, level;
	protected ArrayList<FilterBean> sortList;
	private ArrayList<FilterBean> filterList;
	private ScholarshipFilterPresenter presenter;
	private RelativeLayout examErrorLayout;
	private View inflatedStub;
	private Button errorButton;
	private TextView errorMessage, toolbarTitle;
	private LinearLayout mainLayout;
	/**
	 * When true, back navigation finishes this screen and redirects through LandingScreenDecision
	 * instead of the normal back stack.
	 */
	private boolean isPushedData;

	/**
	 * Set as the activity result, with an "error" extra, when a fetch returns empty sort and
	 * filter lists.
	 */
	public static final int RESULT_ERROR = 304;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scholarship_home);

		// Created before fetchData runs, because fetchData may call the presenter at once; the
		// presenter is handed this activity.
		presenter = new ScholarshipFilterPresenterImpl(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
		toolbarTitle.setTypeface(TypefaceUtils.getRobotoRegular(this));

		displayBackButtonOnToolbar();

		GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");

		// Order matters: createQueryJson reads domain and level, and initialSetup reads domain for
		// the heading, so the extras must be loaded first.
		getIntentBundle();
		fetchData();
		initialSetup();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar home arrow goes through onBackPressed, so the push-opened redirect applies
		// to it too.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	private void fetchData() {
		AppDBAdapter dbAdapter = AppDBAdapter.getInstance(this);
		ArrayList<ArrayList<FilterBean>> subExamList = dbAdapter.getFilterData("scholarship_filter_type");
		// The cache counts as empty when the result is null or both index 0 (sort) and index 1
		// (filters) are empty; sorts present with no filters still counts as cached.
		if (subExamList == null || (subExamList.get(0).size() == 0 && subExamList.get(1).size() == 0)) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				// Content is hidden while the request with type 1 is in flight; the outcome
				// arrives in onResponse or onError.
				hideLayouts();
				presenter.getScholarshipFilters(createQueryJson(), 1);
			} else {
				// Offline with an empty cache shows the error layout, whose button retries through
				// onClick.
				showErrorLayout(getResources().getString(R.string.generalError1));
			}
		} else {
			sortList = subExamList.get(0);
			filterList = subExamList.get(1);
			setFilter();
		}

	}

	private void showErrorLayout(String message) {
		// A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the
		// inflated view and its children are kept in fields and reused on later errors.
		if (inflatedStub == null) {
			ViewStub stub = (ViewStub) findViewById(R.id.stub_error);
			inflatedStub = stub.inflate();
			examErrorLayout = (RelativeLayout) inflatedStub;
			errorMessage = (TextView) inflatedStub.findViewById(R.id.error_msg);
			errorButton = (Button) inflatedStub.findViewById(R.id.error_button);
			errorButton.setOnClickListener(this);
		}
		errorMessage.setText(message);
		examErrorLayout.setVisibility(View.VISIBLE);
	}

	public void hideLayouts() {
		// INVISIBLE keeps the content's layout space while it is hidden; the error layout, if
		// already inflated, is removed from view.
		findViewById(R.id.coordinatorLayout).setVisibility(View.INVISIBLE);
		if (examErrorLayout != null)
			examErrorLayout.setVisibility(View.GONE);

	}

	public void showLayouts() {
		findViewById(R.id.coordinatorLayout).setVisibility(View.VISIBLE);
		if (examErrorLayout != null)
			examErrorLayout.setVisibility(View.GONE);
	}

	/**
	 * With domain 3 and level -1 this yields
	 * {"domain":3,"education_level":-1,"app_version":<version name>,"os_version":"android"}; if
	 * the writer throws IOException, the empty string is returned.
	 */
	private String createQueryJson() {
		String queryJson = "";
		StringWriter stringWriter = new StringWriter();
		JsonWriter jsonWriter = new JsonWriter(stringWriter);
		try {
			jsonWriter.beginObject();
			jsonWriter.name("domain").value(domain);
			jsonWriter.name("education_level").value(level);
			jsonWriter.name("app_version").value(GTMUtils.getVersionName(this));
			jsonWriter.name("os_version").value("android");
			jsonWriter.endObject();
			jsonWriter.close();
			queryJson = stringWriter.toString();
			Utils.printLog("Response", "jsonquery=" + queryJson);
		} catch (IOException e) {
			e.printStackTrace();
		}


		return queryJson;
	}

	private void getIntentBundle() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			domain = bundle.getInt("domain", -1);
			level = bundle.getInt("education_level", -1);
			isPushedData = bundle.getBoolean("isPushedData", false);
		}
	}

	private void initialSetup() {
		txtAllScholarships = (TextView) findViewById(R.id.txtAllScholarship);
		txtAllScholarships.setTypeface(TypefaceUtils.getRobotoRegular(ScholarshipHomeActivity.this));
		// Only these five domain codes set a heading; any other value leaves the layout's own
		// text.
		if (domain == 3) {
			txtAllScholarships.setText("ENGINEERING SCHOLARSHIPS");
		} else if (domain == 4) {
			txtAllScholarships.setText("MANAGEMENT SCHOLARSHIPS");
		} else if (domain == 10) {
			txtAllScholarships.setText("LAW SCHOLARSHIPS");
		} else if (domain == 17) {
			txtAllScholarships.setText("MEDICINE SCHOLARSHIPS");
		}
		else if (domain == 16) {
			txtAllScholarships.setText("UNIVERSITIES SCHOLARSHIPS");
		}

		TextView txtAllScholarshipBottom = (TextView) findViewById(R.id.txtAllScholarshipBottom);
		txtAllScholarshipBottom.setTypeface(TypefaceUtils.getRobotoRegular(ScholarshipHomeActivity.this));

		// The view's existing background is cast to GradientDrawable and rebuilt through
		// ShapeDrawable in the home_exam_bg colour.
		GradientDrawable gd = (GradientDrawable) findViewById(R.id.imgAllScholarship).getBackground();
		findViewById(R.id.imgAllScholarship).setBackground(new ShapeDrawable().setGradientDrawable(gd).shapeColor(ContextCompat.getColor(ScholarshipHomeActivity.this, R.color.home_exam_bg)).createShape(ScholarshipHomeActivity.this));

		((CardView) findViewById(R.id.card_scholarship)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ScholarshipHomeActivity.this, ScholarshipListingActivity.class);
				intent.putExtras(getBundle());
				startActivity(intent);
			}
		});

		findViewById(R.id.myShortListButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ScholarshipHomeActivity.this, ScholarshipListingActivity.class);
				intent.putExtras(getBundle());
				// The same listing screen, switched to the shortlisted view by this extra.
				intent.putExtra("list_type", "shortlisted");
				GTMUtils.gtmButtonClickEvent(ScholarshipHomeActivity.this, SCREEN_ID, "button_click", "My Shortlisted Scholarships");
				startActivity(intent);
			}
		});
	}

	private void setFilter() {
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		LinkedHashMap scholarshipTypes = null;
		LinkedHashMap authorityType = null;

		// Names match case-insensitively; if a name appears more than once, the later bean's map
		// wins.
		for (int i = 0; i < this.filterList.size(); i++) {
			FilterBean filterBean = filterList.get(i);

			if(filterBean.getFieldName().equalsIgnoreCase("Type Of Scholarships")){
				scholarshipTypes = filterList.get(i).getFieldMap();
			}
			if(filterBean.getFieldName().equalsIgnoreCase("Awarding Authority")){
				authorityType = filterList.get(i).getFieldMap();
			}
		}

		// Labels and keys come from the same LinkedHashMap, so index i of each list refers to the
		// same entry in insertion order, which getFilterItem relies on.
		ArrayList<String> scholarshipTypeFilters = new ArrayList<>(scholarshipTypes.values());
		ArrayList<String> scholarshipTypeKeys = new ArrayList<>(scholarshipTypes.keySet());

		ArrayList<String> authorityTypeFilters = new ArrayList<>(authorityType.values());
		ArrayList<String> authorityTypeKeys = new ArrayList<>(authorityType.keySet());

		// Each section pairs a heading string with the query key that is prefixed to the clicked
		// item's key.
		mainLayout.addView(getFilterItem(getResources().getString(R.string.heading_type_scholarships), scholarshipTypeFilters, "type_of_scholarships",scholarshipTypeKeys));
		mainLayout.addView(getFilterItem(getResources().getString(R.string.heading_authority_scholarships), authorityTypeFilters, "awarding_authority",authorityTypeKeys));
	}

	/**
	 * Returns a vertical container holding the heading and then a card with one row per item;
	 * items and keys must be parallel lists of equal length.
	 */
	private LinearLayout getFilterItem(String heading, List<String> items, final String key,List<String> keys) {
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final LinearLayout container = new LinearLayout(this);
		container.setLayoutParams(containerParams);
		container.setOrientation(LinearLayout.VERTICAL);

		CardView cardView = new CardView(this);
		cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
		cardView.setLayoutParams(containerParams);

		LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		headingParams.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
		TextView sectionTitle = new TextView(this);
		sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		sectionTitle.setLayoutParams(headingParams);
		sectionTitle.setTextColor(ContextCompat.getColor(this, R.color.color_black_5));
		sectionTitle.setText(heading);
		sectionTitle.setTypeface(TypefaceUtils.getRobotoMedium(this));
		container.addView(sectionTitle);

		// Each row is 60dp tall with 1dp side margins and a raw 1px bottom margin.
		LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(60));
		sectionParams.setMargins(Utils.dpToPx(1), 0, Utils.dpToPx(1), 1);


		LinearLayout sectionLayout = new LinearLayout(this);
		sectionLayout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextColor(ContextCompat.getColor(this, R.color.color_black_6));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setText(items.get(i));
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setLayoutParams(sectionParams);
			textView.setTypeface(TypefaceUtils.getRobotoRegular(this));

			textView.setPadding(Utils.dpToPx(20), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
			textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_black_next), null);


			sectionLayout.addView(textView);
			textView.setBackground(getResources().getDrawable(R.drawable.ripple_bg));

			// Per-row copies, so each click listener keeps its own key and label.
			final String itemKey=keys.get(i);
			final String item=items.get(i);

			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ScholarshipHomeActivity.this, ScholarshipListingActivity.class);
					intent.putExtras(getBundle());
					// For key "type_of_scholarships" and itemKey "k1" the extra is
					// "type_of_scholarships,k1"; the row label is sent as the analytics event.
					intent.putExtra("scholarship_type", key + "," + itemKey);
					GTMUtils.gtmButtonClickEvent(ScholarshipHomeActivity.this, SCREEN_ID, "button_click", item);
					startActivity(intent);
				}
			});

			// one-pixel divider between items, not after the last one
			LinearLayout viewLayout = new LinearLayout(this);
			viewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1)));
			viewLayout.setBackgroundColor(getResources().getColor(R.color.color_light_grey_8));

			if (i < (items.size() - 1)) {
				sectionLayout.addView(viewLayout);
			}


		}
		cardView.addView(sectionLayout);
		container.addView(cardView);

		return container;
	}

	/**
	 * Only domain and level are forwarded to child screens; isPushedData is not.
	 */
	private Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt("domain", domain);
		bundle.putInt("education_level", level);
		return bundle;
	}

	@Override
	public void startProgress() {
		// progressDialog comes from BaseActivity; it is created once and made non-cancelable.
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(this);
			progressDialog.setCancelable(false);
		}
		// It is shown only when it has a window, the activity is not finishing and it is not
		// already showing, so repeated calls do not stack dialogs.
		if (null != progressDialog.getWindow() && !isFinishing() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The dialog is dismissed on pause; onResume shows it again if the presenter is still
		// subscribed.
		stopProgress();
	}

	@Override
	public void stopProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(Reader response, int requestType) {
		// Parsing runs on whichever thread delivers the response; only the view updates are posted
		// to the UI thread.
		final FilterDataParser listDataParser = new FilterDataParser(this);
		listDataParser.setScreenName(SCREEN_ID);
		final int status = listDataParser.parseFilters(this, response);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only status 5 updates the screen; any other parser status changes nothing here.
				if (status == 5) {
					showLayouts();
					filterList = listDataParser.getFilterList();
					sortList = listDataParser.getSortList();
					// With no sorts and no filters, only the result for the caller is set; nothing
					// is cached or drawn.
					if (filterList.size() <= 0 && sortList.size() <= 0) {
						Intent intent = new Intent();
						intent.putExtra("error", getString(R.string.error_msg));
						setResult(RESULT_ERROR, intent);
					} else {
						// Saved before drawing, so the next open of this screen takes the cached
						// path in fetchData.
						saveFilterBeans(sortList, filterList);
						setFilter();
						if (examErrorLayout != null)
							examErrorLayout.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void onError(Throwable throwable, Object... params) {
		// The first extra parameter must be a String; Utils.onViewError turns it and the throwable
		// into the message shown.
		showErrorLayout(Utils.onViewError(this, throwable, SCREEN_ID, (String) params[0]));
	}

	private void saveFilterBeans(ArrayList<FilterBean> sortBeans, ArrayList<FilterBean> filterBeans) {
		AppDBAdapter appDBAdapter = AppDBAdapter.getInstance(this);
		appDBAdapter.insertFilterData("scholarship_filter_type", filterBeans, sortBeans);
	}

	@Override
	public void onBackPressed() {
		// For pushed launches this screen is finished first, then the landing logic picks where to
		// go, with -1 as its third argument.
		if (isPushedData) {
			finish();
			LandingScreenDecision.redirectUserToScreen(this, SCREEN_ID, -1);
		} else {
			super.onBackPressed();
		}
	}



	@Override
	public void onClick(View v) {
		// Only the error layout's retry button is registered with this listener.
		if (v.getId() == R.id.error_button) {
			fetchData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unsubscribing on destroy stops the presenter from calling back into a destroyed
		// activity.
		if(presenter!=null){
			presenter.unSubscribe();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The progress dialog is brought back on resume whenever the presenter reports it is still
		// subscribed.
		if(presenter!=null && !presenter.isUnSubscribe()){
			startProgress();
		}
	}
}
