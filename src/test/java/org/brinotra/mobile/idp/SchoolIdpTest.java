/*
 * Covers the school onboarding steps. A just-signed-up student lands on the degree screen, which
 * fetches degrees for their stream, caps the choice at 4, saves it and passes the ids on. The exam
 * screen caps exams at 8 across bottom-sheet searches. Picking exams and a coaching mode fetches
 * coachings, and the final save posts degrees, exams, mode and coaching before going home. tap
 * clicks shown texts by their exact words.
 */
package org.brinotra.mobile.idp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.idp.activities.SchoolIdpDegreeActivity;
import org.brinotra.mobile.idp.activities.SchoolIdpExamActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.IntroActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A school student who just signed up picks up to 4 aspired degrees (save-degree-branch), then exams and coaching (save-user-coaching). */
public class SchoolIdpTest extends AppTestCase {

    @Test
    public void theChosenDegreesAreSavedAndTheExamStepOpens() throws Exception {
        // Five degrees are offered so the fifth choice exceeds the limit of 4.
        answer("GET", "/dj-api/v1/aspiring-stream-degrees", "{\"data\":[{\"id\":501,\"name\":\"B.Tech\"},{\"id\":502,\"name\":\"B.Sc\"},"
                + "{\"id\":503,\"name\":\"B.Arch\"},{\"id\":504,\"name\":\"BCA\"},{\"id\":505,\"name\":\"B.Pharm\"}]}");
        answer("POST", "/dj-api/v1/save-degree-branch", "{\"result\":true,\"data_saved\":true}");
        IntroActivity host = start(IntroActivity.class, new Intent());
        // education_level 959 and ask_for_idp true are what send a signup to the degree step.
        // domain_name is the stream the degrees are fetched for.
        signIn(host, "{\"token\":\"t1\",\"user\":{\"uid\":7,\"email\":\"asha@example.org\",\"phone_number\":\"9876543210\",\"place_id\":\"p1\","
                + "\"phone_verified\":1,\"education_interest\":901,\"domain_name\":\"engineering\",\"education_level\":959,\"ask_for_idp\":true}}");
        // The signup decision starts the degree screen from the host, which is then read as the
        // next started intent.
        LandingScreenDecision.redirectUserToScreen(host, "signup", -1);
        SchoolIdpDegreeActivity degrees = start(SchoolIdpDegreeActivity.class, nextStarted(host));
        // The stream in the query comes from the user's domain_name.
        assertEquals("aspiring_stream=engineering", request("GET", "/dj-api/v1/aspiring-stream-degrees").query);
        waitFor(() -> texts(degrees).contains("[B.Pharm]"));

        // The degree screen uses each server id as a view id, so ids 501 to 505 are clicked
        // directly. The fifth is refused.
        for (int id = 501; id <= 505; id++) degrees.findViewById(id).performClick();
        assertEquals("You can select only upto 4 degrees", ShadowToast.getTextOfLatestToast());
        degrees.findViewById(R.id.rl_next).performClick();
        String body = request("POST", "/dj-api/v1/save-degree-branch").body;
        // The saved degree_ids are a comma string of the first four picks.
        assertTrue(body, body.contains("\"degree_ids\":\"501,502,503,504\""));
        Intent next = next(degrees);
        assertEquals(SchoolIdpExamActivity.class.getName(), next.getComponent().getClassName());
        // The same ids travel to the exam step as the "degrees" extra.
        assertEquals("501,502,503,504", next.getStringExtra("degrees"));
    }

    @Test
    public void atMostEightExamsAreChosenAcrossSearches() throws Exception {
        // Builds ten exams, ids 31 to 40, whose short names split into two searches. For example,
        // i=3 gives id 33 "Alpha 3", and i=6 gives id 36 "Beta 1".
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 10; i++)
            list.append(i > 1 ? "," : "").append("{\"id\":").append(30 + i).append(",\"exam_name\":\"Exam ").append(i)
                    .append("\",\"exam_short_name\":\"").append(i <= 5 ? "Alpha " + i : "Beta " + (i - 5)).append("\"}");
        answer("GET", "/dj-api/v1/degree-exams", "{\"data\":{\"exams\":[" + list + "],"
                + "\"coaching_mode\":[{\"coaching_mode_id\":1,\"coaching_mode\":\"Online\"}]}}");
        answer("GET", "/dj-api/v1/exam-coachings", "{\"data\":{\"online_coachings\":[],\"cities\":[]}}");
        SchoolIdpExamActivity exams = start(SchoolIdpExamActivity.class, new Intent().putExtra("degrees", "501"));
        // More opens the full exam list in a bottom sheet.
        waitFor(() -> texts(exams).contains("[More]"));
        tap(exams.getWindow().getDecorView(), "More");
        // The sheet is a dialog fragment, so its views live in the dialog's window, not the
        // activity's.
        waitFor(() -> exams.getSupportFragmentManager().findFragmentByTag("exams_bottom_sheet") != null);
        View sheet = ((DialogFragment) exams.getSupportFragmentManager().findFragmentByTag("exams_bottom_sheet")).getDialog()
                .getWindow().getDecorView();
        RecyclerView rows = sheet.findViewById(R.id.rv_list);
        for (String search : new String[]{"Alpha", "Beta"}) {
            ((EditText) sheet.findViewById(R.id.et_filter)).setText(search);
            // The wait holds until the filter has applied: five rows, the first being that
            // search's number 1.
            waitFor(() -> rows.getChildCount() == 5 && texts(rows).startsWith("[" + search + " 1]"));
            for (int i = 0; i < 5; i++) rows.getChildAt(i).findViewById(R.id.cb_name).performClick();
        }
        // Ten clicks are made: all five Alpha picks are kept, then Beta 1 to 3 reach the cap of 8,
        // and Beta 4 and 5 are refused.
        assertEquals("You can select only upto 8 exams", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.btnApply).performClick();
        tap(exams.getWindow().getDecorView(), "Online");
        // The kept ids are 31 to 38 in pick order, and mode 1 is the only coaching mode offered.
        assertEquals("exam_ids=31%2C32%2C33%2C34%2C35%2C36%2C37%2C38&coaching_mode=1", request("GET", "/dj-api/v1/exam-coachings").query);
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose whole text equals the given
     * one, so duplicate matches are all clicked.
     */
    private static void tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), text);
    }

    @Test
    public void theExamStepSavesExamsAndCoachingThenGoesHome() throws Exception {
        answer("GET", "/dj-api/v1/degree-exams", "{\"data\":{\"exams\":[{\"id\":31,\"exam_name\":\"JEE Main\"},{\"id\":32,\"exam_name\":\"BITSAT\"}],"
                + "\"coaching_mode\":[{\"coaching_mode_id\":1,\"coaching_mode\":\"Online\"}]}}");
        answer("GET", "/dj-api/v1/exam-coachings", "{\"data\":{\"online_coachings\":[{\"id\":41,\"name\":\"Coach One\"}],\"cities\":[]}}");
        answer("POST", "/dj-api/v1/save-user-coaching", "{\"data_saved\":true}");
        SchoolIdpExamActivity exams = start(SchoolIdpExamActivity.class, new Intent().putExtra("degrees", "501,502"));
        waitFor(() -> texts(exams).contains("[Online]"));
        View root = exams.getWindow().getDecorView();
        // Continuing with nothing chosen must not save anything.
        exams.findViewById(R.id.rl_next).performClick();
        // No POST at all was recorded, so the empty step made no save request.
        assertEquals(0, BackendStandIn.requests().stream().filter(r -> r.method.equals("POST")).count());

        tap(root, "JEE Main");
        tap(root, "Online");
        // Coachings are fetched only once both an exam and a mode are picked.
        assertEquals("exam_ids=31&coaching_mode=1", request("GET", "/dj-api/v1/exam-coachings").query);
        waitFor(() -> texts(exams).contains("[Coach One]"));
        // Picking the online coaching fills online_coaching_ids.
        tap(root, "Coach One");
        exams.findViewById(R.id.rl_next).performClick();
        String body = request("POST", "/dj-api/v1/save-user-coaching").body;
        // All ids are sent as comma strings, with the degrees carried over from the intent.
        assertTrue(body, body.contains("\"degree_ids\":\"501,502\"") && body.contains("\"exam_ids\":\"31\"")
                && body.contains("\"coaching_mode\":\"1\"") && body.contains("\"online_coaching_ids\":\"41\""));
        Intent next = next(exams);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
