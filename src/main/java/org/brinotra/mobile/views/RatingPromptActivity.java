/*
 * Collects one or two star ratings and a free-text comment for the RatingPromptBean passed as the
 * "data" extra, and submits them through RatingPromptPresenter.submitRatingPrompt with a
 * TokenService built from the stored tokens. submit first copies the bar values and text into the
 * bean, then builds the JSON body from the bean, so the bean holds the answers between reading and
 * sending. startProgress and stopProgress show and dismiss a non-cancelable dialog, and onResponse
 * closes the screen only on status 5.
 */
package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.Reader;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.Parser;
import org.brinotra.mobile.helper.RatingPromptHelperNew;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.RatingPromptBean;
import org.brinotra.mobile.presenters.RatingPromptPresenter;
import org.brinotra.mobile.presenters.impl.RatingPromptPresenterImpl;
import org.brinotra.mobile.services.TokenService;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.uicomponent.CustomProgressDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form opened when the user answers a rating prompt negatively (RatingPromptHelperNew):
 * one or two star ratings titled by the prompt ("data" extra) and a text, sent to
 * submit-rating-prompt.
 */
public class RatingPromptActivity extends BaseActivity implements ResponseListener {

    private RatingPromptBean promptBean;
    private RatingPromptPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_rating_prompt);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        displayBackButtonOnToolbar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.feedback));

        // The bean must be present under "data"; no null check follows.
        promptBean = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.txtRating1)).setText(promptBean.getRating1Title());
        // With no valid second title the second label and bar are hidden, and submit then leaves
        // the second rating's keys out of the body.
        if (StringUtils.isTextValid(promptBean.getRating2Title())) {
            ((TextView) findViewById(R.id.txtRating2)).setText(promptBean.getRating2Title());
        } else {
            findViewById(R.id.txtRating2).setVisibility(View.GONE);
            findViewById(R.id.ratingBar2).setVisibility(View.GONE);
        }
        presenter = new RatingPromptPresenterImpl(new TokenService(PreferenceUtils.getInstance(this).getTokens()), this);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        // The float rating is cut to an int, so 4.5 becomes 4; the second value is stored as its
        // decimal string, e.g. "4".
        promptBean.setRatingValue1((int) ((RatingBar) findViewById(R.id.ratingBar1)).getRating());
        promptBean.setRatingValue2(String.valueOf((int) ((RatingBar) findViewById(R.id.ratingBar2)).getRating()));
        promptBean.setFeedback(((EditText) findViewById(R.id.feedback)).getText().toString().trim());
        JSONObject json = new JSONObject();
        try {
            json.put("entity_name", promptBean.getPromptType());
            json.put(RatingPromptHelperNew.ENTITY_ID, promptBean.getEntityId());
            json.put(RatingPromptHelperNew.RATING_1, promptBean.getRating1Title());
            json.put(RatingPromptHelperNew.RATING_1_VALUE, promptBean.getRatingValue1());
            // Mirrors the check in onCreate: the second rating's title and value are sent only
            // when the second row was shown.
            if (StringUtils.isTextValid(promptBean.getRating2Title())) {
                json.put(RatingPromptHelperNew.RATING_2, promptBean.getRating2Title());
                json.put(RatingPromptHelperNew.RATING_2_VALUE, promptBean.getRatingValue2());
            }
            json.put("feedback", promptBean.getFeedback());
            json.put("compare_nids", promptBean.getCompareNids());
            json.put("domain", promptBean.getDomain());
            json.put("education_level", promptBean.getLevel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The prompt state is marked true before sending, so it is stored even if the request
        // fails.
        RatingPromptHelperNew.saveStates(this, promptBean.getPromptType(), true);
        presenter.submitRatingPrompt(json.toString(), 2);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        // Parsing happens on the delivering thread; only the toast and finish are posted to the UI
        // thread, and any other status keeps the form open.
        if (new Parser().parseStatus(this, reader) == 5) {
            runOnUiThread(() -> {
                showToast("Thank you for your feedback");
                finish();
            });
        }
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // Needs at least one argument in args; its string form, "null" for null, is handed to
        // Utils.onViewError.
        runOnUiThread(() -> setToastMethod(Utils.onViewError(this, e, "", String.valueOf(args[0]))));
    }

    @Override
    public void startProgress() {
        // The dialog is created once, on first use, and cannot be cancelled by the user.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // Shows only when the dialog has a window, is not already up and the activity is not
        // finishing, so repeated calls do not stack dialogs.
        if (progressDialog.getWindow() != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog from staying up while the screen is not visible.
        stopProgress();
    }

    @Override
    protected void onDestroy() {
        presenter.unsubscribe();
        super.onDestroy();
    }
}
