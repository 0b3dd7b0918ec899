/*
 * Shows a feedback form built from the RatingDataBean passed under
 * RatingPromptHelper.FEEDBACK_BUNDLE and posts the answers through RatingPresenter.sendFeedback.
 * onCreate fills the labels and hides the second rating row when its label text is not valid.
 * submit reads the bars and feedback text into a JSON body, records the prompt state and sends the
 * body with request code 2. The presenter answers through the ResponseListener methods, and the
 * screen closes only when the parsed status is 5.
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
import org.brinotra.mobile.helper.RatingPromptHelper;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.RatingDataBean;
import org.brinotra.mobile.presenters.RatingPresenter;
import org.brinotra.mobile.presenters.impl.RatingPresenterImpl;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.Utils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form of the old rating prompt (RatingPromptHelper "need improvement"): the prompt's
 * feedback title and one or two ratings from the RatingDataBean extra, sent through
 * RatingPresenter.sendFeedback.
 */
public class RatingFeedbackActivity extends BaseActivity implements ResponseListener {

    private RatingDataBean ratingDataBean;
    private RatingPresenter ratingPresenter;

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

        // The extra must be present, since every later step uses ratingDataBean without a null
        // check.
        ratingDataBean = getIntent().getParcelableExtra(RatingPromptHelper.FEEDBACK_BUNDLE);
        ((TextView) findViewById(R.id.txtInfo)).setText(ratingDataBean.getFeedbackTitle());
        ((TextView) findViewById(R.id.txtRating1)).setText(ratingDataBean.getFirstFeedbackRatingTxt());
        if (StringUtils.isTextValid(ratingDataBean.getSecondFeedbackRatingTxt())) {
            ((TextView) findViewById(R.id.txtRating2)).setText(ratingDataBean.getSecondFeedbackRatingTxt());
        } else {
            findViewById(R.id.txtRating2).setVisibility(View.GONE);
            findViewById(R.id.ratingBar2).setVisibility(View.GONE);
        }
        ratingPresenter = new RatingPresenterImpl(this);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            setToastMethod(getString(R.string.generalError1));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", ratingDataBean.getPromptType());
            // getRating returns a float and the int cast drops the fraction, so 3.5 stars is sent
            // as 3.
            json.put("rating_1", (int) ((RatingBar) findViewById(R.id.ratingBar1)).getRating());
            json.put("rating_2", (int) ((RatingBar) findViewById(R.id.ratingBar2)).getRating());
            json.put("feedback", ((EditText) findViewById(R.id.feedback)).getText().toString().trim());
            json.put("domain", ratingDataBean.getDomain());
            json.put("education_level", ratingDataBean.getLevel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The prompt state is saved before the request goes out, so it is recorded whatever the
        // server later answers.
        RatingPromptHelper.saveStates(this, ratingDataBean.getPromptType(), true);
        ratingPresenter.sendFeedback(json.toString(), 2);
    }

    @Override
    public void onResponse(Reader reader, int requestCode) {
        // Parsing runs on the thread that delivers the response; only the toast and finish are
        // posted to the UI thread. Any status other than 5 leaves the form open with no message.
        if (new Parser().parseStatus(this, reader) == 5) {
            runOnUiThread(() -> {
                showToast("Thank you for your feedback");
                finish();
            });
        }
    }

    @Override
    public void onError(Throwable e, Object... args) {
        // Reads args[0], so the presenter must pass at least one argument; a null first argument
        // becomes the text "null".
        runOnUiThread(() -> setToastMethod(Utils.onViewError(this, e, "", String.valueOf(args[0]))));
    }

    @Override
    public void startProgress() {
    }

    @Override
    public void stopProgress() {
    }

    @Override
    protected void onDestroy() {
        ratingPresenter.unSubscribe();
        super.onDestroy();
    }
}
