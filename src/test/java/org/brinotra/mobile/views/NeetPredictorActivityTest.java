/*
 * Two tests of the NEET predictor. The first types a rank into the only form field, posts it to
 * neet-predictor/form, and waits for the returned fields to be drawn in formFragment. It then
 * checks that the json extra of the intent to NeetPredictorResultActivity carries the rank and the
 * form's default category. The second opens the result's filter screen, picks High Chance, hands
 * the filter result back, and checks that the next result request carries filter_chance.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The NEET predictor takes the rank, asks for the form of that rank, and sends both to the result screen. */
public class NeetPredictorActivityTest extends AppTestCase {

    /**
     * A depth-first search of the view tree for the first CFloatingLabelEditText. It returns null
     * while none has been inflated, which the wait below relies on. For a leaf view the loop never
     * runs, because the instanceof test fails.
     */
    private static CFloatingLabelEditText field(View v) {
        if (v instanceof CFloatingLabelEditText) return (CFloatingLabelEditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CFloatingLabelEditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theRankAndFormGoToTheResult() throws Exception {
        // The form has one integer field, category. Its field_value of 1 is sent on without being
        // typed.
        answer("POST", "/dj-api/v1/neet-predictor/form", "{\"category\":{\"field_label\":\"Category\",\"field_type\":\"integer\","
                + "\"field_min\":\"0\",\"field_value\":\"1\"}}");
        // A signed-in user, as always when the tool runs (the presenter uses the app's preferences as they are).
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        NeetPredictorActivity neet = start(NeetPredictorActivity.class, new Intent().putExtra("domain", 17).putExtra("education_level", 962));
        waitFor(() -> field(neet.getWindow().getDecorView()) != null);
        // Before the form is loaded, the first field found is the rank field.
        field(neet.getWindow().getDecorView()).getInputWidget().setText("5000");
        neet.findViewById(R.id.btnNext).performClick();
        // The first Next posts the rank to the form endpoint. The second click on the same button
        // submits the loaded form.
        assertTrue(request("POST", "/dj-api/v1/neet-predictor/form").body.contains("\"ec_rank\":\"5000\""));
        // Waits until the form fragment has drawn at least one field into formContainer, so that
        // the second click finds the category field in place.
        waitFor(() -> {
            Fragment form = neet.getSupportFragmentManager().findFragmentByTag("formFragment");
            return form != null && form.getView() != null && ((ViewGroup) form.getView().findViewById(R.id.formContainer)).getChildCount() > 0;
        });
        neet.findViewById(R.id.btnNext).performClick();
        Intent result = next(neet);
        assertEquals(NeetPredictorResultActivity.class.getName(), result.getComponent().getClassName());
        String json = result.getStringExtra("json");
        // category 1 is the field_value from the form reply.
        assertTrue(json, json.contains("\"ec_rank\":\"5000\"") && json.contains("\"category\":\"1\""));
    }

    /** A chance picked on the result's filter screen asks for the result again with that chance. */
    @Test
    public void theChosenChanceFiltersTheResult() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        answer("POST", "/dj-api/v1/neet-predictor/result", "{\"total_records\":1,\"per_page_records\":10,\"colleges\":"
                + "[{\"nid\":\"77\",\"name\":\"Govt Medical College\",\"is_followed\":0,\"follower_count\":4}]}");
        NeetPredictorResultActivity result = start(NeetPredictorResultActivity.class, new Intent().putExtra("domain", 17)
                .putExtra("education_level", 962).putExtra("json", "{\"domain\":17,\"education_level\":962,\"ec_rank\":\"5000\"}"));
        waitFor(() -> texts(result).contains("[Govt Medical College]"));
        result.findViewById(R.id.neetPred_filterButton).performClick();
        Intent open = next(result, PredictorFilterActivity.class);
        PredictorFilterActivity filter = start(PredictorFilterActivity.class, open);
        // Opens the Chance section. The option is then found by its tag, and the click goes to its
        // parent.
        click(filter.getWindow().getDecorView(), "Chance");
        ((View) filter.getWindow().getDecorView().findViewWithTag("High Chance").getParent()).performClick();
        filter.findViewById(R.id.apply).performClick();
        // Hands the filter's result back to the result screen, which then asks for the results
        // again.
        shadowOf(result).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The first result request, sent at start, has no filter_chance, so the test waits for the
        // later request.
        waitFor(() -> request("POST", "/dj-api/v1/neet-predictor/result").body.contains("filter_chance"));
        String body = request("POST", "/dj-api/v1/neet-predictor/result").body;
        assertTrue(body, body.contains("\"filter_chance\":\"High Chance\""));
    }
}
