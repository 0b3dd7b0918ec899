package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** J39: the NEET predictor takes the rank, asks for the form of that rank, and sends both to the result screen. */
public class NeetPredictorActivityTest extends AppTestCase {

    /**
     * Depth-first search for the first CFloatingLabelEditText in v or below it. Returns null if
     * there is none. A view that is not a ViewGroup ends the loop at once.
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
        answer("POST", "/dj-api/v1/neet-predictor/form", "{\"category\":{\"field_label\":\"Category\",\"field_type\":\"integer\","
                + "\"field_min\":\"0\",\"field_value\":\"1\"}}");
        // A signed-in user, as always when the tool runs (the presenter uses the app's preferences as they are).
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        NeetPredictorActivity neet = start(NeetPredictorActivity.class, new Intent().putExtra("domain", 17).putExtra("education_level", 962));
        // Waits for the rank field to be inflated before typing.
        waitFor(() -> field(neet.getWindow().getDecorView()) != null);
        field(neet.getWindow().getDecorView()).getInputWidget().setText("5000");
        neet.findViewById(R.id.btnNext).performClick();
        // The first Next sends the typed rank with the form request.
        assertTrue(request("POST", "/dj-api/v1/neet-predictor/form").body.contains("\"ec_rank\":\"5000\""));
        // The second Next must wait until the form fragment has put at least one field into its
        // container.
        waitFor(() -> {
            Fragment form = neet.getSupportFragmentManager().findFragmentByTag("formFragment");
            return form != null && form.getView() != null && ((ViewGroup) form.getView().findViewById(R.id.formContainer)).getChildCount() > 0;
        });
        neet.findViewById(R.id.btnNext).performClick();
        Intent result = next(neet);
        assertEquals(NeetPredictorResultActivity.class.getName(), result.getComponent().getClassName());
        String json = result.getStringExtra("json");
        // The result gets the rank together with the form's prefilled value, the category
        // field_value "1".
        assertTrue(json, json.contains("\"ec_rank\":\"5000\"") && json.contains("\"category\":\"1\""));
    }
}
