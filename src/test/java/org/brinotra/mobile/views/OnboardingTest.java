/*
 * Drives the onboarding screen for a signed-in user whose stored level is replaced with 1 and
 * whose interest is 920, then checks what follows once a level chip and next year's chip are
 * tapped. pickLevelAndYear sets the reply update-user will give, signs in, lets
 * LandingScreenDecision pick the next screen, starts it and taps both chip groups. Each test then
 * reads the request body, the next intent, the preferences or the local user. The two tests differ
 * only in that reply: a saved status leads on to HomeActivity, while an unauthorized one clears
 * the session and goes to SplashActivity.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.helper.LandingScreenDecision;
import org.brinotra.mobile.util.PreferenceUtils;
import org.junit.Test;

/**
 * A signed-in user without a known level is sent to onboarding, picks a level and a year, and the app saves it
 * (update-user). An "unauthorized" answer there signs the user out and restarts the app.
 */
public class OnboardingTest extends AppTestCase {

    /**
     * The update-user reply is set before any screen starts, because the tap on the year chip is
     * what sends the request. The onboarding activity is returned so the caller can read what it
     * started after the save.
     */
    private UserOnboardingActivity pickLevelAndYear(String updateAnswer) throws Exception {
        answer("POST", "/dj-api/v1/update-user", updateAnswer);
        IntroActivity host = start(IntroActivity.class, new Intent());
        // domain 16 (interest 920) needs no exam choice, so the level is saved at once
        signIn(host, StartTest.USER.replace("\"education_level\":961", "\"education_level\":1").replace("901", "920"));
        // With a null argument and -1, the decision must start UserOnboardingActivity for this
        // user; nextStarted hands that intent on so the real screen can be started from it.
        LandingScreenDecision.redirectUserToScreen(host, null, -1);
        UserOnboardingActivity onboarding = start(UserOnboardingActivity.class, nextStarted(host));
        click(onboarding, R.id.flowlayout_level, "In Graduation");
        // The year chips are only expected once a level is chosen, so the heading is checked
        // before one is tapped; on failure the message lists every text on screen.
        assertTrue(texts(onboarding), texts(onboarding).contains("[Admission Target Year]"));
        // The chip label is computed from the clock on every run, so the target_year check in the
        // test below has to compute the same value.
        click(onboarding, R.id.flowlayout_year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        return onboarding;
    }

    /**
     * Taps every child of the chip group whose text equals the label. A label that matches no chip
     * leaves the screen unchanged without failing. Every child is cast to TextView, so a group
     * holding any other kind of view throws ClassCastException.
     */
    private static void click(UserOnboardingActivity activity, int chips, String text) {
        ViewGroup group = activity.findViewById(chips);
        for (int i = 0; i < group.getChildCount(); i++)
            if (((TextView) group.getChildAt(i)).getText().toString().equals(text)) group.getChildAt(i).performClick();
    }

    @Test
    public void theChosenLevelAndYearAreSavedAndTheUserGoesOn() throws Exception {
        UserOnboardingActivity onboarding = pickLevelAndYear("{\"status\":\"saved\"}");
        String body = request("POST", "/dj-api/v1/update-user").body;
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The body carries education_level 961 although the stored user had 1, so the level sent
        // comes from the tapped "In Graduation" chip and not from the stored profile.
        assertTrue(body, body.contains("\"education_level\":961") && body.contains("\"target_year\":" + year) && body.contains("\"domain\":16"));
        Intent next = next(onboarding);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The level is also written to the local user, not only sent to the server.
        assertEquals(961, AppDBAdapter.getInstance(onboarding).getUser().getEducationLevel());
    }

    @Test
    public void anUnauthorizedAnswerSignsTheUserOut() throws Exception {
        UserOnboardingActivity onboarding = pickLevelAndYear("{\"status\":\"unauthorized\"}");
        Intent next = next(onboarding);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Sign-out removes the token key from preferences, deletes the local user and finishes
        // onboarding, as the next lines check.
        assertFalse(PreferenceUtils.getInstance(onboarding).contains("token"));
        assertNull(AppDBAdapter.getInstance(onboarding).getUser());
        assertTrue(onboarding.isFinishing());
    }
}
