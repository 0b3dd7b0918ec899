/*
 * Tests LandingScreenDecision.redirectUserToScreen. Each call stores a signed-in user built from
 * one complete JSON record with chosen fields changed or removed, calls the method from an
 * IntroActivity and reads the activity it started. The cases are an unknown level, no domain, a
 * missing email, phone or place, an unverified phone, a college-level user, and a school-level
 * user with and without ask_for_idp.
 */
package org.brinotra.mobile.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.idp.activities.SchoolIdpDegreeActivity;
import org.brinotra.mobile.views.ExamCountryInterestActivity;
import org.brinotra.mobile.views.HomeActivity;
import org.brinotra.mobile.views.IntroActivity;
import org.brinotra.mobile.views.OTPActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.json.JSONObject;
import org.junit.Test;

/** The first missing item of the stored user picks the screen; a complete user goes on by level and domain. */
public class LandingScreenDecisionTest extends AppTestCase {

    /**
     * Every field that the tests change is present and valid here, so route with no changes
     * reaches the branch chosen by level and domain.
     */
    private static final String USER = "{\"uid\":7,\"user_name\":\"Asha\",\"email\":\"asha@example.org\","
            + "\"phone_number\":\"9876543210\",\"place_id\":\"p1\",\"education_interest\":901,\"education_level\":961,\"phone_verified\":1}";

    /** Stores the user with the given fields changed (a null value drops the field) and returns the screen chosen. */
    private Intent route(String launchFrom, Object... changes) throws Exception {
        // A new IntroActivity on each call serves as the context and as the activity whose started
        // intents are read.
        IntroActivity host = start(IntroActivity.class, new Intent());
        JSONObject user = new JSONObject(USER);
        // The changes come as name and value pairs, so route(null, "education_level", 959,
        // "ask_for_idp", true) sets two fields.
        for (int i = 0; i < changes.length; i += 2)
            if (changes[i + 1] == null) user.remove((String) changes[i]); else user.put((String) changes[i], changes[i + 1]);
        // The user table is emptied first so that only this user is stored.
        AppDBAdapter.getInstance(host).deleteUserTable();
        signIn(host, new JSONObject().put("token", "t1").put("user", user).toString());
        LandingScreenDecision.redirectUserToScreen(host, launchFrom, -1);
        return nextStarted(host);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void anUnknownLevelAsksForTheLevel() throws Exception {
        // With education_level 1 the onboarding screen opens on its level step.
        Intent next = route(null, "education_level", 1);
        assertEquals(UserOnboardingActivity.class.getName(), screen(next));
        assertEquals("user_level", next.getStringExtra("launch_tag"));
    }

    @Test
    public void noDomainAsksForTheDomain() throws Exception {
        assertEquals("user_domain", route(null, "education_interest", -1).getStringExtra("launch_tag"));
    }

    @Test
    public void aMissingEmailPhoneOrPlaceAsksForTheSignUpStepUnlessSigningUp() throws Exception {
        // Each field is dropped in turn: launched from "Level", the sign-up step opens and carries
        // the stored user name, while launched from "signup" nothing is started.
        for (String field : new String[]{"email", "phone_number", "place_id"}) {
            Intent next = route("Level", field, null);
            assertEquals(field, UserOnboardingActivity.class.getName(), screen(next));
            assertEquals(field, "user_signup", next.getStringExtra("launch_tag"));
            assertEquals("Asha", next.getStringExtra("user_name"));
            assertNull(field, route("signup", field, null));
        }
    }

    @Test
    public void anUnverifiedPhoneIsVerifiedByOtp() throws Exception {
        Intent next = route(null, "phone_verified", 0);
        assertEquals(OTPActivity.class.getName(), screen(next));
        // The phone number travels in the email extra, together with is_login 2.
        assertEquals("9876543210", next.getStringExtra("email"));
        assertEquals(2, next.getIntExtra("is_login", -1));
    }

    @Test
    public void aCollegeLevelUserWithoutExamsPicksExamsOrCountries() throws Exception {
        // The unchanged user, with interest 901 and level 961, goes to the exam interest screen
        // with domain 3, while interest 953 goes to the country screen instead.
        Intent next = route(null);
        assertEquals(ExamCountryInterestActivity.class.getName(), screen(next));
        assertEquals("exam_interest_screen", next.getStringExtra("fragment_screen_name"));
        assertEquals(3, next.getIntExtra("domain", -1));
        assertEquals("country_screen", route(null, "education_interest", 953).getStringExtra("fragment_screen_name"));
    }

    @Test
    public void aSchoolLevelUserGetsTheSchoolIdpOnlyAfterSignUpWhenAsked() throws Exception {
        // Only a signup launch together with ask_for_idp true leads to SchoolIdpDegreeActivity;
        // either one alone leads home.
        assertEquals(SchoolIdpDegreeActivity.class.getName(), screen(route("signup", "education_level", 959, "ask_for_idp", true)));
        assertEquals(HomeActivity.class.getName(), screen(route("signup", "education_level", 959, "ask_for_idp", false)));
        assertEquals(HomeActivity.class.getName(), screen(route(null, "education_level", 959, "ask_for_idp", true)));
    }
}
