/*
 * Shows the predicted colleges in a RecyclerView whose adapter and loading both belong to a
 * ResultHandler. onCreate builds the request from the launch extras and starts the first load, and
 * reaching the last row asks for the next page while nothing is loading. Handler callbacks update
 * progress, errors, the counselling picker, the filter bar and the cut-off and eligibility sheets.
 * Row clicks open compare, the college page, brochure, apply, or these sheets, or go back to the
 * handler for mail and other predictors. The filter screen's extras are turned into a JSON object
 * and sent through the handler.
 */
package org.brinotra.mobile.predictors.cp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.college_compare.widget.CompareWidgetHelper;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.AdmissionBuddyHelper;
import org.brinotra.mobile.helper.CollegeBrochureHelper;
import org.brinotra.mobile.listeners.RecyclerViewScrollListener;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.predictors.cp.CPResultManager;
import org.brinotra.mobile.predictors.cp.ResultHandler;
import org.brinotra.mobile.predictors.cp.adapters.CPResultAdapter;
import org.brinotra.mobile.predictors.cp.fragment.CutOffBottomSheet;
import org.brinotra.mobile.predictors.cp.fragment.EligibilityBottomSheet;
import org.brinotra.mobile.predictors.cp.model.CPCollege;
import org.brinotra.mobile.predictors.cp.model.CollegePredictorHomeBean;
import org.brinotra.mobile.predictors.cp.model.Cutoff;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.BaseActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.PredictorFilterActivity;

/**
 * College predictor result: the colleges with the user's chances, paged as the list scrolls, with
 * a counselling picker, filters, cut-offs, eligibility, compare, brochure and apply. Opened by
 * CollegePredictorFormActivity with the submission id ("rn") of the filled form.
 */
public class CPResultActivity extends BaseActivity implements CPResultManager.ViewListener,
        CPResultAdapter.OnItemClickListener<CPCollege>, CutOffBottomSheet.CutOffDataUpdate,
        AdmissionBuddyHelper.ApplyListener, RecyclerViewScrollListener.OnScrollChangeListener {

    /**
     * Used as the screen name for the analytics event and the apply helper.
     */
    private static final String SCREEN_ID = "College Predictor Result";
    private ResultHandler resultHandler;
    private FilterViewHolder filterViewHolder;
    private CompareWidgetHelper compareWidgetHelper;
    private CollegeBrochureHelper brochureHelper;
    private AdmissionBuddyHelper admissionBuddyHelper;
    private CutOffBottomSheet cutOffBottomSheet;
    private EligibilityBottomSheet eligibilityBottomSheet;
    private Spinner counsellingSpinner;
    /**
     * Read from the extras with -1 as default; reused when opening a college page or another
     * predictor form and in other-predictor requests.
     */
    private int domain, level;
    /**
     * Set by startProgress and cleared by stopProgress; stops onScrolled from sending a second
     * page request while one is running.
     */
    private boolean isLoading;

    /**
     * A null counsellingId adds no extra, so the builder's counselling id stays null and build
     * leaves counselling_id out.
     */
    static Intent getIntent(BaseActivity activity, String rn, CollegePredictorHomeBean.Product product, int domain,
                            int level, int examId, Integer counsellingId) {
        Intent intent = new Intent(activity, CPResultActivity.class);
        intent.putExtra("rn", rn);
        intent.putExtra("product", product);
        intent.putExtra("domain", domain);
        intent.putExtra("education_level", level);
        intent.putExtra("exam_id", examId);
        if (counsellingId != null)
            intent.putExtra("counselling_id", String.valueOf(counsellingId));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predictor_cp_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();

        Bundle extras = getIntent().getExtras();
        // The product extra is required; setTitle on a missing product throws a
        // NullPointerException.
        CollegePredictorHomeBean.Product product = extras.getParcelable("product");
        domain = extras.getInt("domain", -1);
        // A missing exam_id extra is read as 0 below.
        level = extras.getInt("education_level", -1);
        setTitle(product.getProduct_name());

        compareWidgetHelper = new CompareWidgetHelper(this);
        brochureHelper = new CollegeBrochureHelper(this);
        filterViewHolder = new FilterViewHolder(this);
        counsellingSpinner = (Spinner) findViewById(R.id.spinner);
        // The handler owns the adapter, so it is created before the RecyclerView is wired.
        resultHandler = new ResultHandler(this, this);
        CPResultAdapter adapter = resultHandler.getAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setCompareWidget(compareWidgetHelper);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener(this));

        ResultHandler.RequestBuilder requestBuilder = new ResultHandler.RequestBuilder(extras.getString("rn"),
                product.getProduct_id(), domain, level)
                .setExamId(extras.getInt("exam_id"))
                .setCounsellingId(extras.getString("counselling_id"));
        // Request code 1 marks result responses; it must differ from the handler's internal codes
        // 2, 3 and 4.
        resultHandler.initRequest(requestBuilder, 1);
        GTMUtils.gtmScreenTypeEvent(this, SCREEN_ID, "", "", "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkCollegeCompareVisibility();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int firstVisibleItem, int lastVisibleItem, int totalCount) {
        // With 20 rows, last visible index 19 gives 19 + 1 == 20, so the next page is requested.
        // The offset is the count of colleges, not rows, because the list also holds non-college
        // rows.
        if (lastVisibleItem + 1 == totalCount && !isLoading && resultHandler.hasMorePages())
            resultHandler.paginationRequest(resultHandler.getLoadedColleges());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or a filter result without data or OK, goes to the brochure helper.
        if (requestCode == ResultHandler.REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            JSONObject filter = new JSONObject();
            try {
                // Each of the four string filters is added only when present and non-empty, so two
                // filled values give two keys and a badge count of 2.
                for (String key : new String[]{PredictorFilterActivity.STATE, PredictorFilterActivity.CHANCE,
                        PredictorFilterActivity.OWNERSHIP, PredictorFilterActivity.SORT_CHANCE}) {
                    String value = data.getStringExtra(key);
                    if (value != null && !value.isEmpty())
                        filter.put(key, value);
                }
                // Best match is added as 1 only when the extra equals 1; absent or 0 leaves it
                // out.
                if (data.getIntExtra(PredictorFilterActivity.BEST_MATCH, 0) == 1)
                    filter.put(PredictorFilterActivity.BEST_MATCH, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when no filter was chosen. The empty object clears earlier filters, and a
            // count of 0 hides the badge.
            resultHandler.filterRequest(filter);
        } else {
            brochureHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onError(String message, boolean showTickIcon) {
        setToastMethod(message);
    }

    @Override
    public FilterViewHolder getFilterViewHolder() {
        return filterViewHolder;
    }

    @Override
    public void onEmptyViewAttacked() {
        // The filter bar is hidden while the empty or error state is shown and returns with the
        // next successful response.
        filterViewHolder.setVisibility(View.GONE);
    }

    @Override
    public void onEmptyViewDetached() {
        filterViewHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void startProgress(boolean isInitDataSource) {
        // The progress bar is shown for full loads and pages alike.
        isLoading = true;
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void stopProgress() {
        isLoading = false;
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }

    /**
     * The counsellings of the result, shown once; picking another one reloads the result for it.
     */
    @Override
    public void setUpCounsellingSpinner(final LinkedHashMap<String, String> counsellingMap) {
        // Built only once; later full loads after a tab, filter or counselling change leave the
        // list and selection as they are.
        if (counsellingSpinner.getAdapter() != null)
            return;
        final List<String> names = new ArrayList<>(counsellingMap.keySet());
        counsellingSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        counsellingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Starts at 0 so the spinner's first selection callback, for position 0, matches it
            // and sends no reload.
            private int selected = 0;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selected) {
                    selected = position;
                    // Map keys are the names shown; the value for the picked name is the id passed
                    // to changeResult.
                    resultHandler.changeResult(counsellingMap.get(names.get(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void renderEligibility(List<CPCollege.Eligibility> eligibilityList) {
        // The sheet is created and shown by onEligibilityClicked before initEligibility calls
        // here.
        eligibilityBottomSheet.setEligibilityData(eligibilityList);
    }

    @Override
    public void renderCutOff(List<Cutoff> cutoffs) {
        // The sheet may have been dismissed before the response arrives, and then the cut-offs are
        // dropped.
        if (cutOffBottomSheet != null && cutOffBottomSheet.isAdded())
            cutOffBottomSheet.setCutOffData(cutoffs);
    }

    /**
     * Opens the form of the other predictor; with several products the user picks one first.
     */
    @Override
    public void openOtherPredictorForm(final List<CollegePredictorHomeBean.Product> data, final SparseArray categoryMap) {
        // A null or empty product list opens nothing.
        if (data == null || data.isEmpty())
            return;
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = data.get(i).getProduct_name();
        // With one product its form opens directly; with several a dialog of product names comes
        // first.
        if (names.length == 1) {
            CollegePredictorFormActivity.start(this, data.get(0), domain, level, null, null, null, categoryMap);
            return;
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CollegePredictorFormActivity.start(CPResultActivity.this, data.get(which), domain, level, null, null, null, categoryMap);
            }
        }).show();
    }

    /**
     * Also runs on resume and after each appended page, so compare changes made elsewhere show up.
     */
    @Override
    public void checkCollegeCompareVisibility() {
        // Redraws the compare boxes from the saved compare list.
        resultHandler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onComparedCheckChanged(CPCollege college) {
        // Passes the checkbox state already set on the college row, with -1 and null for the extra
        // arguments.
        compareWidgetHelper.addToCompare(college.isAddedIntoCompare(), college.getId(), college.getName(), -1, null);
    }

    @Override
    public void onCollegeTitleClicked(int position, CPCollege college) {
        CollegeViewActivity.launchCollegeView(this, -1, college.getId(), domain, level);
    }

    @Override
    public void onApplyClicked(int position, CPCollege college) {
        CPCollege.FormStatus formStatus = college.getFormStatus();
        // Rows without form status or link type do nothing on click.
        if (formStatus == null || formStatus.getLinkType() == null)
            return;
        // An "Internal" link, in any letter case, needs a saved user; the helper is built on first
        // use and then reused.
        if (formStatus.getLinkType().equalsIgnoreCase("Internal")) {
            User user = AppDBAdapter.getInstance(this).getUser();
            if (user == null)
                return;
            if (admissionBuddyHelper == null)
                admissionBuddyHelper = new AdmissionBuddyHelper(this, this, "", "College Tuple", "College Predictor", "",
                        PreferenceUtils.getInstance(this).getInt("domain", -1), user.getEducationLevel(), SCREEN_ID);
            // For position 3 the source labels are "Listing_3" and "listing_3".
            admissionBuddyHelper.apply(formStatus.getFormId(), "Listing_" + position, "", college.getId() + "",
                    college.getName(), "listing_" + position);
        } else if (formStatus.getMicroLink() != null && formStatus.getMicroLink().startsWith("http")) {
            // A link opens externally only when it starts with "http", which also covers "https".
            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(this, formStatus.getMicroLink(), college.getName());
        }
    }

    @Override
    public void onApplySuccess(boolean isToRedirect, String redirectUrl) {
        // Nothing opens unless the apply result asks for a redirect.
        if (isToRedirect)
            AdmissionBuddyHelper.openExtenalAdmissionBuddyForm(this, redirectUrl, "");
    }

    @Override
    public void onApplyFailure() {
    }

    @Override
    public void onBrochureClicked(int position, CPCollege college) {
        // The brochure request needs a network; otherwise the general error is shown.
        if (NetworkUtils.isNetworkAvailable(this))
            brochureHelper.getCollegeCourseListing(college.getId(), "college-predictor", new Bundle());
        else
            setToastMethod(getString(R.string.generalError1));
    }

    @Override
    public void onCutOffClicked(int position, CPCollege college) {
        // A new sheet per click is stored so renderCutOff can reach it. Its makeCutoffsCall
        // callback then asks the handler for the data.
        cutOffBottomSheet = CutOffBottomSheet.newInstance(college);
        cutOffBottomSheet.show(getSupportFragmentManager(), "cut_off");
    }

    @Override
    public void makeCutoffsCall(CPCollege cpCollege, int position) {
        resultHandler.initCutOffRequest(cpCollege, position);
    }

    @Override
    public void onEligibilityClicked(CPCollege college) {
        eligibilityBottomSheet = EligibilityBottomSheet.newInstance(college);
        // showNow adds the sheet at once, so it exists before initEligibility hands it the data.
        eligibilityBottomSheet.showNow(getSupportFragmentManager(), "eligibility");
        resultHandler.initEligibility(college);
    }

    @Override
    public void onMailClick(int position) {
        // Email type 1 is non-zero, so the mail body carries email_type.
        resultHandler.mailRequest(1);
    }

    @Override
    public void onOtherPredictorClick(int id) {
        // The clicked product id plus the screen's domain, level and app version form the request.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("product_id", id);
        params.put("domain", domain);
        params.put("education_level", level);
        params.put("app_version", GTMUtils.getVersionName(this));
        resultHandler.requestIntegratedProduct(params, 3);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The filter bar above the list: the filter button and the number of filters applied.
     */
    public static class FilterViewHolder implements View.OnClickListener {
        private final View card;
        private final TextView txtCount;
        private final CPResultActivity activity;

        /**
         * Must run after setContentView, because it looks up the filter bar views.
         */
        FilterViewHolder(CPResultActivity activity) {
            this.activity = activity;
            card = activity.findViewById(R.id.card_filter);
            txtCount = (TextView) activity.findViewById(R.id.txt_count);
            activity.findViewById(R.id.btn_filter).setOnClickListener(this);
        }

        public void setVisibility(int visibility) {
            card.setVisibility(visibility);
        }

        public void setFilterCount(int count) {
            txtCount.setText(String.valueOf(count));
            // A count of 0 hides the number, and any positive count shows it.
            txtCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Opens the filter screen through the handler, which starts it with REQUEST_FILTER.
            activity.resultHandler.lunchFilter(activity.resultHandler.getLoadedColleges());
        }
    }
}
