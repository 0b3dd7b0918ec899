/*
 * Covers the exam-choice step for a signed-in user whose stored profile has no exam_interested
 * entry. LandingScreenDecision sends that user to ExamCountryInterestActivity, which renders the
 * exam_list answer grouped by stream. Picking JEE Main and submitting sends update-user, then
 * update-cta-exam-interested, and opens HomeActivity with the choice stored on the database user.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.junit.Test;

/** A college-level user without exams picks them; the app saves them (update-user, then the CTA update) and goes home. */
public class ExamInterestTest extends AppTestCase {

    @Test
    public void theChosenExamsAreSavedAndTheUserGoesHome() throws Exception {
        answer("POST", "/dj-api/v1/get-exam_interested", "{\"exam_list\":{\"Engineering\":{\"101\":\"JEE Main\",\"102\":\"BITSAT\"}}}");
        answer("POST", "/dj-api/v1/update-user", "{\"status\":\"saved\"}");
        answer("POST", "/dj-api/v1/update-cta-exam-interested", "{\"status\":\"success\"}");
        IntroActivity host = start(IntroActivity.class, new Intent());
        // String.replace does nothing if the substring is absent, so the text must match
        // StartTest.USER exactly for the user to lose its exams.
        signIn(host, StartTest.USER.replace(",\"exam_interested\":[\"1,JEE Main\"]", ""));
        LandingScreenDecision.redirectUserToScreen(host, null, -1);
        ExamCountryInterestActivity screen = start(ExamCountryInterestActivity.class, nextStarted(host));
        waitFor(() -> texts(screen).contains("[BITSAT]"));
        assertTrue(texts(screen), texts(screen).contains("[Select Exams][Engineering][JEE Main][BITSAT][GET STARTED]"));

        // Each exam's view id is its key from the answer, so 101 is JEE Main.
        screen.findViewById(101).performClick();
        screen.findViewById(R.id.txtSubmit).performClick();
        String body = request("POST", "/dj-api/v1/update-user").body;
        // update-user carries the choices as a JSON object encoded in a string, mapping id to
        // name, while the CTA update sends only the id 101.
        assertTrue(body, body.contains("\"exam_interested\":\"{\\\"101\\\":\\\"JEE Main\\\"}\""));
        assertTrue(request("POST", "/dj-api/v1/update-cta-exam-interested").body.contains("\"exam_interested\":\"101\""));
        Intent next = next(screen);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JEE Main", AppDBAdapter.getInstance(screen).getUser().getExamsInterestedList().get(0).getPreferedExam());
    }
}
