/*
 * Builds both steps of the NEET predictor from one class and picks the step by the fragment's tag.
 * The rank step builds its one field locally and passes the entered rank on in the arguments
 * bundle. The form step reads that rank back into ecRank and asks the presenter for its fields. On
 * reply, the parser stores the fields under NEET_FORM_ID, and they are read back from the database
 * and drawn by showForm. On submit, the form step puts ecRank into the filled request and hands
 * domain, level and request to the result activity.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.algo.ResultPredictorParser;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.listeners.ResponseListener;
import org.brinotra.mobile.models.ResultPredictorFormBean;
import org.brinotra.mobile.presenters.NeetPredictorPresenter;
import org.brinotra.mobile.presenters.impl.NeetPredictorPresenterImpl;
import org.brinotra.mobile.util.GTMUtils;
import org.brinotra.mobile.util.NetworkUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.NeetPredictorResultActivity;

/**
 * The two NEET predictor steps. Under the "homeFragment" tag it asks for the NEET rank and Next
 * opens the "formFragment" step; that step loads the remaining fields from the server for the
 * rank, and Predict Now opens the result tabs with the filled request.
 */
public class NeetPredictorFormFragment extends ResultPredictorFormFragment implements ResponseListener {

    /**
     * Screen name used for analytics events, for the parser and for error reports.
     */
    public static final String SCREEN_ID = "NeetPredictor Form";
    /** Key under which the NEET form is kept in the stored predictor forms. */
    private static final int NEET_FORM_ID = 0;
    /**
     * Tag that selects the rank step; any other tag is treated as the form step.
     */
    private static final String HOME_FRAGMENT = "homeFragment";
    /**
     * Created only in the form step, so it stays null in the rank step and onDestroy checks for
     * that.
     */
    private NeetPredictorPresenter presenter;
    /**
     * Rank read from the "ec_rank" argument; null when the fragment has no arguments or no such
     * key.
     */
    private String ecRank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_neet_form_rank, container, false);
    }

    @Override
    protected void loadFields() {
        loadFormInterface.setToolbarTitle("NEET College Predictor");
        // Both steps read the rank: the rank step pre-fills its field with it, and the form step
        // sends it in the field request.
        ecRank = getArguments() != null ? getArguments().getString("ec_rank") : null;
        if (HOME_FRAGMENT.equals(getTag())) {
            // The rank step needs no server call: one integer field with minimum 1, keyed
            // "ec_rank" so buttonClick can read it back from the result JSON.
            ResultPredictorFormBean rank = new ResultPredictorFormBean();
            rank.setField_key("ec_rank");
            rank.setField_label("NEET Rank");
            rank.setField_type("integer");
            rank.setField_min("1");
            rank.setField_value(ecRank);
            ArrayList<ResultPredictorFormBean> form = new ArrayList<>();
            form.add(rank);
            showForm(getFormContainer(), form);
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
            presenter = new NeetPredictorPresenterImpl(this);
            presenter.requestForm(getFormRequest(), 1);
        } else {
            showMessage(getString(R.string.generalError1));
        }
        // The screen event is sent for both steps, even when the form could not be requested.
        GTMUtils.gtmScreenTypeEvent(activity, SCREEN_ID, "", "", "", "");
    }

    private LinearLayout getFormContainer() {
        return (LinearLayout) getView().findViewById(R.id.formContainer);
    }

    private void showMessage(String message) {
        TextView textView = (TextView) getView().findViewById(R.id.txtMessage);
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);
    }

    /**
     * Body of the field request: mDomainValue and levelValue come from the parent form, and ecRank
     * from the arguments set by the rank step.
     */
    private String getFormRequest() {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            writer.beginObject();
            writer.name("domain").value(mDomainValue);
            writer.name("education_level").value(levelValue);
            writer.name("ec_rank").value(ecRank);
            writer.name("app_version").value(GTMUtils.getVersionName(activity));
            writer.name("os_version").value("android");
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }

    @Override
    public void buttonClick() {
        activity.hideSoftKeyboard();
        try {
            // A null result from getResultJson ends the click with no navigation.
            String json = getResultJson();
            if (json == null)
                return;
            JSONObject request = new JSONObject(json);
            // The rank step opens the form step with a copy of its own arguments plus the entered
            // rank, so the other arguments carry over and the next step's loadFields finds
            // "ec_rank".
            if (HOME_FRAGMENT.equals(getTag())) {
                Bundle bundle = new Bundle(getArguments());
                bundle.putString("ec_rank", request.getString("ec_rank"));
                loadFormInterface.showFragment("formFragment", bundle);
            } else {
                // The rank from the previous step is written into the request here, replacing any
                // "ec_rank" the form produced, before the request goes to the result activity as a
                // string.
                request.put("ec_rank", ecRank);
                Intent intent = new Intent(activity, NeetPredictorResultActivity.class);
                intent.putExtra("domain", mDomainValue);
                intent.putExtra("education_level", levelValue);
                intent.putExtra("json", request.toString());
                startActivity(intent);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Reader data, int requestId) {
        // Parsing runs on the thread that delivers the reply; only the view changes are posted to
        // the UI thread.
        ResultPredictorParser parser = new ResultPredictorParser();
        parser.setScreenName(SCREEN_ID);
        final int status = parser.getResultPredictorFormStatus(activity, data, NEET_FORM_ID);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 5 draws the form stored under the same NEET_FORM_ID key; 0 and 6 show the
                // general error; any other status leaves the screen unchanged.
                if (status == 5)
                    showForm(getFormContainer(), AppDBAdapter.getInstance(activity).getResultPredictorForm(NEET_FORM_ID));
                else if (status == 0 || status == 6)
                    showMessage(getString(R.string.generalError3));
            }
        });
    }

    @Override
    public void onError(Throwable t, Object... shouldHandle) {
        // Utils.onViewError builds the shown message from the error and the first extra argument.
        showMessage(Utils.onViewError(activity, t, SCREEN_ID, String.valueOf(shouldHandle[0])));
    }

    /**
     * Routed to the form's own progress bar rather than to the host activity's.
     */
    @Override
    public void startProgress() {
        startProgressBar("");
    }

    @Override
    public void stopProgress() {
        stopProgressBar();
    }

    @Override
    public void onDestroy() {
        // Only the form step holds a presenter to release.
        if (presenter != null)
            presenter.unSubscribe();
        super.onDestroy();
    }

    /**
     * The host's callbacks: the tool form ones plus showing or hiding its toolbar.
     */
    public interface NeetPredictorListener extends ToolFormBaseFragment.ToolFragmentInterface {
        void setToolBarVisibility(int visibility);
    }
}
