/*
 * Tests the sign-in and sign-up screens against canned backend replies and checks both the
 * requests they send and what they store. An e-mail sign-in posts check-user and then opens the
 * OTP screen. A Facebook sign-in is completed by hand-building the login result and by replacing
 * the Graph profile request. Sign-up posts save-user, then stores the session preferences and the
 * user row before moving on to OTP.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.MCrypt;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.models.User;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

/** Sign in with an e-mail (check-user, then OTP) or with Facebook (save-user), and sign up with the onboarding form (save-user). */
public class SignInTest extends AppTestCase {

    /** Facebook's Graph server answers the profile request (/me) with the test's profile. */
    @Implements(GraphRequest.class)
    public static class GraphStandIn {
        /**
         * The profile id here matches the user id in the access token, and it is the fbid the
         * save-user body must contain.
         */
        static final String ME = "{\"id\":\"fb7\",\"name\":\"Asha\",\"email\":\"asha@example.org\",\"gender\":\"female\"}";
        /**
         * Robolectric injects the GraphRequest being intercepted, so its callback can be reached.
         */
        @RealObject
        private GraphRequest request;

        /**
         * Runs the request's callback on the calling thread with a response parsed from ME, so the
         * profile arrives before executeAsync returns.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() throws Exception {
            request.getCallback().onCompleted(new GraphResponse(request, null, ME, new JSONObject(ME)));
            return null;
        }
    }

    /**
     * Types an id into the sign-in screen and taps send; any validation or request happens inside
     * that click.
     */
    private SignInActivityNew sendOtpFor(String email) {
        SignInActivityNew signIn = start(SignInActivityNew.class, new Intent());
        ((CFloatingLabelEditText) signIn.findViewById(R.id.editEmail)).setInputWidgetText(email);
        signIn.findViewById(R.id.txtSendOtp).performClick();
        return signIn;
    }

    @Test
    public void aKnownEmailIsVerifiedByOtpAndThenTheUserGoesHome() throws Exception {
        answer("POST", "/dj-api/v2/check-user", "{\"status\":\"pass\",\"message\":\"ok\"}");
        SignInActivityNew signIn = sendOtpFor("asha@example.org");
        assertTrue(request("POST", "/dj-api/v2/check-user").body.contains("\"email\":\"asha@example.org\""));
        Intent[] otp = new Intent[1];
        waitFor(() -> (otp[0] = nextStarted(signIn)) != null);
        assertEquals(OTPActivity.class.getName(), otp[0].getComponent().getClassName());
        assertEquals("asha@example.org", otp[0].getStringExtra("email"));
        // The OTP screen is told through an int flag that it was opened for login rather than for
        // sign-up.
        assertEquals(1, otp[0].getIntExtra("is_login", -1));

        signIn(signIn, StartTest.USER); // the OTP screen stored the user, then returns its result
        // The OTP screen never actually runs, so its result is delivered straight to
        // onActivityResult.
        signIn.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("error_code", -1));
        assertEquals(HomeActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
    }

    /**
     * Only this test replaces GraphRequest.executeAsync, so the profile lookup after login returns
     * ME.
     */
    @Test
    @Config(shadows = GraphStandIn.class)
    public void theFacebookRowSignsTheUserInWithTheirFacebookProfile() throws Exception {
        answer("POST", "/dj-api/v1/save-user", StartTest.USER);
        SignInActivityNew signIn = start(SignInActivityNew.class, new Intent());
        signIn.findViewById(R.id.layoutFacebook).performClick();
        Intent login = next(signIn, FacebookActivity.class);

        // What FacebookActivity hands back once the user has allowed the login: a token for the request.
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token's user id and its two permissions match what the profile lookup and login flow
        // use.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb7", Arrays.asList("public_profile", "email"),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // createTokenResult is not public, so it is looked up by reflection, with the request's
        // runtime class as its first parameter type.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // Hands the result to the sign-in screen as if the launched Facebook activity had returned
        // it, matched to the launching intent.
        shadowOf(signIn).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));

        // The profile fields from ME have to reach the backend as the e-mail and fbid of
        // save-user.
        String body = request("POST", "/dj-api/v1/save-user").body;
        assertTrue(body, body.contains("\"email\":\"asha@example.org\"") && body.contains("\"fbid\":\"fb7\""));
        assertEquals(HomeActivity.class.getName(), next(signIn).getComponent().getClassName());
        assertEquals("t1", PreferenceUtils.getInstance(signIn).getString("token", null));
        assertEquals("Asha", AppDBAdapter.getInstance(signIn).getUser().getUser_name());
    }

    @Test
    public void aWrongIdOrAnUnknownUserIsToldWhy() throws Exception {
        // An address without a domain is rejected on the device, so a toast appears and no request
        // is recorded.
        sendOtpFor("asha@");
        assertEquals("Please enter valid Email or Mobile number.", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStandIn.requests().isEmpty());

        answer("POST", "/dj-api/v2/check-user", "{\"status\":\"fail\",\"message\":\"No account with this e-mail\"}");
        SignInActivityNew signIn = sendOtpFor("nobody@example.org");
        // The failure message comes from the check-user reply, which is handled asynchronously,
        // hence the wait.
        waitFor(() -> "No account with this e-mail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No account with this e-mail", ShadowToast.getTextOfLatestToast());
        // A failed check must leave the user on the sign-in screen.
        assertNull(nextStarted(signIn));
    }

    @Test
    public void signingUpSavesTheUserAndItsTokensThenAsksForTheOtp() throws Exception {
        answer("POST", "/dj-api/v1/save-user", "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
                + "\"user_name\":\"Asha\",\"email\":\"asha@example.org\",\"phone_number\":\"9876543210\",\"place_id\":\"p1\","
                + "\"current_location\":\"Pune\",\"phone_verified\":0,\"education_interest\":901,\"education_level\":961}}");
        // The signup launch tag and the location extras are supplied as the caller would; place_id
        // p1 must then appear in the posted body.
        Intent intent = new Intent().putExtra("launch_tag", "user_signup").putExtra("current_location", "Pune").putExtra("place_id", "p1");
        UserOnboardingActivity onboarding = start(UserOnboardingActivity.class, intent);
        ((CFloatingLabelEditText) onboarding.findViewById(R.id.editText_name)).setInputWidgetText("Asha");
        ((CFloatingLabelEditText) onboarding.findViewById(R.id.editText_email)).setInputWidgetText("asha@example.org");
        ((CFloatingLabelEditText) onboarding.findViewById(R.id.editText_mobile_number)).setInputWidgetText("+91 9876543210");
        onboarding.findViewById(R.id.button_signup).performClick();

        String body = request("POST", "/dj-api/v1/save-user").body;
        assertTrue(body, body.contains("asha@example.org") && body.contains("9876543210") && body.contains("p1"));
        // The body must have a password field whose value is not the MCrypt hex of "12345".
        assertTrue(body, body.contains("\"password\":\"") && !body.contains(MCrypt.bytesToHex(new MCrypt().encrypt("12345"))));
        Intent next = next(onboarding);
        assertNotNull("no screen opened after save-user", next);
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        // After sign-up the OTP screen receives the phone number under the "email" extra.
        assertEquals("9876543210", next.getStringExtra("email"));
        PreferenceUtils prefs = PreferenceUtils.getInstance(onboarding);
        // The token, session id and session name from the reply are each kept as a separate
        // preference.
        assertEquals("t1", prefs.getString("token", null));
        assertEquals("s1", prefs.getString("sessid", null));
        assertEquals("SESS", prefs.getString("session_name", null));
        User user = AppDBAdapter.getInstance(onboarding).getUser();
        assertEquals("Asha", user.getUser_name());
        // The user row keeps the education level taken from the reply's user object.
        assertEquals(961, user.getEducationLevel());
        assertEquals(3, prefs.getInt("domain", -1));
    }
}
