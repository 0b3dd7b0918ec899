/*
 * Walks IntroActivity's pager with the Next button. Two clicks reach page index 2, the Prediction
 * page, and no activity has been started yet. A third click opens SignInActivityNew, and the
 * sign-up button opens UserOnboardingActivity tagged user_level. No sign-in or server reply is set
 * up.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;

/** A new user swipes through the walkthrough, which then opens sign-in (or onboarding for sign-up). */
public class IntroTest extends AppTestCase {

    @Test
    public void nextWalksThePagesThenOpensSignIn() {
        IntroActivity intro = start(IntroActivity.class, new Intent());
        assertTrue(texts(intro), texts(intro).contains("[Information]"));
        intro.findViewById(R.id.button_next).performClick();
        intro.findViewById(R.id.button_next).performClick();
        waitFor(() -> texts(intro).contains("[Prediction]"));
        assertEquals(2, ((ViewPager) intro.findViewById(R.id.pagerIntro)).getCurrentItem());
        assertTrue(texts(intro).contains("We predict your College admission chances"));
        // Nothing has been started before the last page's Next, so the sign-in start checked below
        // can only come from the third click.
        assertNull(nextStarted(intro));
        intro.findViewById(R.id.button_next).performClick();
        assertEquals(SignInActivityNew.class.getName(), nextStarted(intro).getComponent().getClassName());
        intro.findViewById(R.id.button_signup).performClick();
        Intent signUp = nextStarted(intro);
        assertEquals(UserOnboardingActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("user_level", signUp.getStringExtra("launch_tag"));
    }
}
