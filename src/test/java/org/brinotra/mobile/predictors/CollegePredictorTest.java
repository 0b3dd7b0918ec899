/*
 * Covers the college predictor. A tools link opens the predictor home for an exam, tapping a
 * product builds its form from create-form, and Predict posts the filled form. The result screen
 * then opens with the returned rn. The server's usage-limit and access answers stop at the form
 * with an alert instead. openForm and predict hold the steps shared by the tests, and messages
 * reads the alert texts.
 */
package org.brinotra.mobile.predictors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.predictors.cp.activities.CPResultActivity;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorActivity;
import org.brinotra.mobile.predictors.cp.activities.CollegePredictorFormActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A collegePredictor link opens the predictor home; a product opens its form; Predict sends the form and opens
 * the result. The server's answers on paying and usage limits stop the user at the form.
 */
public class CollegePredictorTest extends AppTestCase {

    /**
     * The signed-in user with the verified phone and interested exam the predictor screens read.
     * Package-visible for other tests.
     */
    static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"phone_verified\":1,\"email\":\"asha@example.org\",\"phone_number\":\"9876543210\",\"place_id\":\"p1\","
            + "\"education_interest\":901,\"education_level\":961,\"exam_interested\":[\"1,JEE Main\"]}}";

    /** Follows the link to the predictor home, checks the paid product's price, and opens its form. */
    private CollegePredictorFormActivity openForm(String form) throws Exception {
        // The parse activity is only created, not started; it just gives signIn a context.
        ParseDeepLinkActivity parse = Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get();
        signIn(parse, USER);
        // A paid product not yet bought, priced 999 with offer 499.
        answer("GET", "/dj-api/v1/college-predictor/home", "{\"data\":{\"products\":{\"most_prefered_predictor\":[{\"product_id\":21,"
                + "\"name\":\"JEE Main Predictor\",\"description\":\"Know your chances\",\"is_paid\":true,\"is_purchased\":false,"
                + "\"price\":999,\"offer_price\":499}]}}}");
        answer("POST", "/dj-api/v1/college-predictor/create-form", form);
        // nid=5 in the link becomes exams=5 in the home request.
        parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/collegePredictor?nid=5&name=JEE")));
        Intent intent = next(parse);
        assertEquals(CollegePredictorActivity.class.getName(), intent.getComponent().getClassName());
        CollegePredictorActivity home = start(CollegePredictorActivity.class, intent);
        assertTrue(request("GET", "/dj-api/v1/college-predictor/home").query.contains("exams=5"));
        waitFor(() -> texts(home).contains("JEE Main Predictor"));
        // The card shows the offer price 499 after the rupee sign, not the list price.
        assertTrue(texts(home).contains("[\u20B9 499]"));
        ViewGroup products = home.findViewById(R.id.lineaLayout_preffered_product);
        // The preferred products are views in one container, and the first child is product 21.
        products.getChildAt(0).performClick();
        intent = next(home);
        CollegePredictorFormActivity screen = start(CollegePredictorFormActivity.class, intent);
        // The form is requested for the tapped product's id.
        assertTrue(request("POST", "/dj-api/v1/college-predictor/create-form").body.contains("\"product_id\":21"));
        // Form fields are added asynchronously from the create-form reply.
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.containerLayout)).getChildCount() > 0);
        return screen;
    }

    /**
     * Types the rank into the first field, the only one in FORM, and presses Predict.
     */
    private static void predict(CollegePredictorFormActivity form, String rank) {
        ViewGroup fields = form.findViewById(R.id.containerLayout);
        ((CFloatingLabelEditText) fields.getChildAt(0)).getInputWidget().setText(rank);
        form.findViewById(R.id.btnPredict).performClick();
    }

    /**
     * One rank field accepting 1 to 100000, with the usage limit shown and one use left.
     */
    private static final String FORM = "{\"result\":true,\"is_show_cp_usage_limit\":true,\"remaining_usage_count\":1,"
            + "\"form\":[{\"id\":1,\"field_name\":\"rank\",\"label\":\"Your rank\",\"min_val\":1,\"max_val\":100000,"
            + "\"error_msg\":\"Enter your rank\"}]}";

    @Test
    public void aPredictionOpensTheResult() throws Exception {
        CollegePredictorFormActivity form = openForm(FORM);
        assertTrue(texts(form).contains("[Remaining usage: 1]"));
        // The remaining count from the form reply is also stored in preferences under
        // remaining_cp_usage_count.
        assertEquals(1, PreferenceUtils.getInstance(form).getInt("remaining_cp_usage_count", -1));
        answer("POST", "/dj-api/v1/college-predictor/submit-form", "{\"product_access_status\":true,\"rn\":\"r42\"}");
        predict(form, "1200");
        // The field value is posted under its field_name as a string.
        assertTrue(request("POST", "/dj-api/v1/college-predictor/submit-form").body.contains("\"rank\":\"1200\""));
        Intent result = next(form);
        assertEquals(CPResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("r42", result.getStringExtra("rn"));
        answer("POST", "/dj-api/v1/college-predictor/result", "{}");
        start(CPResultActivity.class, result);
        // The result screen posts the rn it was given.
        assertTrue(request("POST", "/dj-api/v1/college-predictor/result").body.contains("r42"));
    }

    @Test
    public void aCourseWithoutChancesIsShownInTheResult() throws Exception {
        CollegePredictorFormActivity form = openForm(FORM);
        answer("POST", "/dj-api/v1/college-predictor/submit-form", "{\"product_access_status\":true,\"rn\":\"r42\"}");
        predict(form, "1200");
        // One college with one course. The course name must appear on the result screen.
        answer("POST", "/dj-api/v1/college-predictor/result", "{\"data\":{\"colleges\":[{\"id\":9,\"name\":\"City Institute\","
                + "\"type\":\"Private\",\"chance_type\":\"green\",\"course_count\":1,\"green_course\":1,\"courses\":[{\"id\":1,\"name\":\"Civil Engineering\"}]}]}}");
        CPResultActivity result = start(CPResultActivity.class, next(form, CPResultActivity.class));
        waitFor(() -> texts(result).contains("Civil Engineering"));
        assertTrue(texts(result), texts(result).contains("[Civil Engineering]"));
    }

    @Test
    public void anUnpaidOrUsedUpPredictorStopsAtTheForm() throws Exception {
        CollegePredictorFormActivity form = openForm(FORM);
        // A rank of 0 is below min_val 1, so the form must not be sent.
        predict(form, "0");
        // There is no event to wait for when nothing is sent, so a fixed pause is followed by a
        // check that no submit-form request was seen.
        Thread.sleep(300); // a sent form would be recorded by now
        for (BackendStandIn.Request r : BackendStandIn.requests())
            assertFalse(r.path.endsWith("submit-form"));

        // The access is granted but the limit is over, so the server's usage message is shown
        // instead of the result.
        answer("POST", "/dj-api/v1/college-predictor/submit-form", "{\"product_access_status\":true,\"rn\":\"r42\","
                + "\"is_cp_usage_limit_over\":true,\"cp_usage_message\":\"No predictions left\"}");
        predict(form, "1200");
        waitFor(() -> messages().contains("No predictions left"));
        assertTrue(messages().contains("No predictions left"));

        // Access is denied, so the server's message is shown.
        answer("POST", "/dj-api/v1/college-predictor/submit-form", "{\"product_access_status\":false,\"rn\":\"r42\","
                + "\"message\":\"Buy the predictor first\"}");
        predict(form, "1200");
        waitFor(() -> messages().contains("Buy the predictor first"));
        assertTrue(messages().contains("Buy the predictor first"));
        // Neither refusal started another screen.
        assertNull(nextStarted(form));
    }

    /** The messages of the alert dialogs shown (not the progress dialogs). */
    private static String messages() {
        StringBuilder messages = new StringBuilder();
        // ProgressDialog extends AlertDialog, so it is excluded by name. All shown alert messages
        // are concatenated, so a check passes if any of them contains the text.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) messages.append(shadowOf((AlertDialog) d).getMessage());
        return messages.toString();
    }
}
