/*
 * Fetches and shows a single college-sponsored scholarship identified by the "nid" and "id" intent
 * extras. request builds the JSON body and asks ScholarshipPresenter for it; onResponse parses on
 * the delivering thread and posts either setData or showError to the UI thread. setData fills
 * three cards with one TextView per non-empty field through addItem, and showCard hides any card
 * that ended up empty. Errors appear in a layout inflated from a ViewStub, and its button calls
 * request again.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.List;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ScholarshipParser;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ScholarshipViewBean;
import org.brinotra.mobile.presenters.ScholarshipPresenter;
import org.brinotra.mobile.presenters.impl.ScholarshipPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;

/**
 * One of a college's own scholarships ("id" of the college "nid"), opened from
 * ScholarshipViewActivity: its details, eligibility criteria and additional information.
 */
public class ScholarshipPopupViewActivity extends BaseActivity implements ResponseListener, View.OnClickListener {
    private static final String SCREEN_ID = "Scholarship Popup";
    private ScholarshipPresenter presenter;
    private View errorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scholarship_popup_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        displayBackButtonOnToolbar();
        // Every section is shown whole, so nothing is left to view more of.
        findViewById(R.id.viewMoreScholarship).setVisibility(View.GONE);
        findViewById(R.id.viewMoreEligibility).setVisibility(View.GONE);
        findViewById(R.id.viewMoreAdditionalInfo).setVisibility(View.GONE);
        // The content stays hidden until setData runs, so a failed load shows only the error
        // layout.
        findViewById(R.id.nestedLayout).setVisibility(View.GONE);
        presenter = new ScholarshipPresenterImpl(this);
        request();
    }

    private void request() {
        // With no network the error layout is shown at once and no request is made; its retry
        // button calls request again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.generalError1));
            return;
        }
        // The extras must exist: getExtras returns null when the intent carries none, and every
        // read below uses extras directly.
        Bundle extras = getIntent().getExtras();
        StringWriter sw = new StringWriter();
        JsonWriter writer = new JsonWriter(sw);
        try {
            writer.beginObject();
            // Domain and level are sent as strings, so a missing level of -1 goes out as "-1"; nid
            // and id are sent as given, and JsonWriter writes a null one as JSON null.
            writer.name("domain").value("" + extras.getInt("domain", -1));
            writer.name("education_level").value("" + extras.getInt("education_level", -1));
            writer.name("nid").value(extras.getString("nid"));
            writer.name("id").value(extras.getString("id"));
            writer.name("sponsor_type").value("college");
            writer.name("app_version").value(GTMUtils.getVersionName(this));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            // On an IOException the body written so far is still sent.
            e.printStackTrace();
        }
        presenter.getScholarshipView(sw.toString(), 1);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        final ScholarshipParser parser = new ScholarshipParser(this);
        parser.setScreenName(SCREEN_ID);
        final int status = parser.parseScholarshipView(reader);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 5 with a bean shows the data; status 0, or 5 without a bean, shows the
                // generic error; any other status changes nothing here.
                if (status == 5 && parser.getScholarshipViewBean() != null) {
                    setData(parser.getScholarshipViewBean());
                } else if (status == 0 || status == 5) {
                    showError(getString(R.string.error_msg));
                }
            }
        });
    }

    private void setData(ScholarshipViewBean bean) {
        findViewById(R.id.nestedLayout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(
                StringUtils.isTextValid(bean.getShortName()) ? bean.getShortName() : bean.getTitle());
        ViewGroup details = findViewById(R.id.scholarshipDetail_ll);
        addItem(details, "Scholarship Type", bean.getScholType());
        addItem(details, "Scholarship Type Details", bean.getScholTypeDetails());
        addItem(details, "Expenses Covered", bean.getExpCovered());
        addItem(details, "Expenses Covered Details", bean.getExpCoveredDetails());
        addItem(details, "Scholarship Amount", bean.getAmountAwarded());
        addItem(details, "Scholarship Amount Details", bean.getScholAmountDetails());
        addItem(details, "Number of Scholarships", bean.getNoOfSchol());
        addItem(details, "Number of Scholarships Details", bean.getNoOfScholDetail());
        addItem(details, "Scholarship Cycle", bean.getScholCycle());
        addItem(details, "Scholarship Cycle Details", bean.getScholCycleDetails());
        showCard(details, R.id.card_scholarshipDetails, R.id.label_scholarShipDetails);
        ViewGroup eligibility = findViewById(R.id.eligibleCriteria_ll);
        // List fields are joined with commas, e.g. ["Male","Female"] becomes "Male, Female"; a
        // null list yields null, which addItem skips.
        addItem(eligibility, "Gender", join(bean.getGender()));
        addItem(eligibility, "States", join(bean.getStates()));
        addItem(eligibility, "Category", join(bean.getCategory()));
        addItem(eligibility, "Category Details", bean.getCategoryDetails());
        addItem(eligibility, "Religion", join(bean.getReligious()));
        addItem(eligibility, "Religion Details", bean.getReligiousDetails());
        addItem(eligibility, "Education Required", bean.getEducationReq());
        addItem(eligibility, "Eligibility", bean.getEligibility());
        showCard(eligibility, R.id.card_eligibilityCrit, R.id.label_eligibilityCrit);
        ViewGroup additional = findViewById(R.id.additionalInfo_ll);
        // An empty title makes addItem write the value alone, without a bold label.
        addItem(additional, "", bean.getAdditionalInfo());
        showCard(additional, R.id.card_additionalInfo, R.id.label_additionalInfo);
    }

    private static String join(List<String> values) {
        return values == null ? null : TextUtils.join(", ", values);
    }

    /** Adds a "title: value" line (the value may hold HTML); empty values add nothing. */
    private void addItem(ViewGroup parent, String title, String value) {
        if (!StringUtils.isTextValid(value))
            return;
        TextView textView = new TextView(this);
        // Padding is converted from dp so it scales with screen density.
        textView.setPadding(Utils.dpToPx(10), Utils.dpToPx(5), Utils.dpToPx(10), Utils.dpToPx(5));
        // Title and value pass through Html.fromHtml together, so "Gender" with "Male" renders as
        // a bold "Gender:" followed by "Male", and markup inside the value is rendered too.
        textView.setText(Html.fromHtml((title.isEmpty() ? "" : "<b>" + title + ":</b> ") + value));
        parent.addView(textView);
    }

    private void showCard(ViewGroup items, int cardId, int labelId) {
        // A card and its label are shown only when addItem added at least one child to the
        // container.
        int visibility = items.getChildCount() > 0 ? View.VISIBLE : View.GONE;
        findViewById(cardId).setVisibility(visibility);
        findViewById(labelId).setVisibility(visibility);
    }

    private void showError(String message) {
        // The stub is inflated only once, since a ViewStub can be inflated a single time; later
        // calls reuse the view and only change its text.
        if (errorLayout == null) {
            errorLayout = ((ViewStub) findViewById(R.id.stub_error)).inflate();
            errorLayout.findViewById(R.id.error_button).setOnClickListener(this);
        }
        ((TextView) errorLayout.findViewById(R.id.error_msg)).setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_button) {
            // Retry hides the error layout before asking again, so a second failure shows it
            // afresh.
            errorLayout.setVisibility(View.GONE);
            request();
        }
    }

    @Override
    public void onError(Throwable t, Object... args) {
        // An empty string goes to Utils.onViewError as the last argument, since no request body is
        // kept on this screen.
        showError(Utils.onViewError(this, t, SCREEN_ID, ""));
    }

    @Override
    public void startProgress() {
        // The dialog is made on first use and then reused by startProgressBar and stopProgressBar.
        if (progressDialog == null)
            progressDialog = new CustomProgressDialog(this);
        startProgressBar(progressDialog);
    }

    @Override
    public void stopProgress() {
        stopProgressBar(progressDialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.unSubscribe();
        super.onDestroy();
    }
}
