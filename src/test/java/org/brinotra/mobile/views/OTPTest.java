/*
 * Runs the OTP screen for a user whose phone is not verified. The screen asks send-otp for a code
 * and shows the reply's message. It compares what the user types with the otp in that reply. On a
 * match it calls save-user with phone_verified set to 1, stores the flag and starts home. The last
 * test checks that a reply arriving while the screen is stopped is still shown on return.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.util.PreferenceUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A signed-in user with an unverified phone gets an OTP, enters it and is saved as verified. */
public class OTPTest extends AppTestCase {

    /**
     * This is the test user's JSON with phone_verified changed from 1 to 0.
     */
    private static final String UNVERIFIED = StartTest.USER.replace("\"phone_verified\":1", "\"phone_verified\":0");

    @Test
    public void theSentOtpVerifiesThePhone() throws Exception {
        // The reply's otp of 4321 is the code the typed entry is compared with.
        answer("POST", "/dj-api/v1/send-otp", "{\"status\":\"success\",\"otp\":\"4321\",\"otp_message\":\"OTP sent to 9876543210\"}");
        answer("POST", "/dj-api/v1/save-user", StartTest.USER);
        // The intro activity serves only as the context for signing in.
        IntroActivity before = start(IntroActivity.class, new Intent());
        signIn(before, UNVERIFIED);
        // as LandingScreenDecision opens it for phone_verified 0
        OTPActivity otp = start(OTPActivity.class, new Intent().putExtra("email", "9876543210").putExtra("is_login", 2).putExtra("launch_from", "Level"));
        // The number passed in the email extra is sent as phone_number.
        assertTrue(request("POST", "/dj-api/v1/send-otp").body.contains("\"phone_number\":\"9876543210\""));
        waitFor(() -> texts(otp).contains("[OTP sent to 9876543210]"));
        assertTrue(texts(otp), texts(otp).contains("[OTP sent to 9876543210]"));

        ((EditText) otp.findViewById(R.id.otp_entry_border)).setText("1111");
        otp.findViewById(R.id.txtVerify).performClick();
        // An entry of 1111 does not match 4321, so a toast is shown and verification goes no
        // further.
        assertEquals("Please enter valid OTP", ShadowToast.getTextOfLatestToast());

        ((EditText) otp.findViewById(R.id.otp_entry_border)).setText("4321");
        otp.findViewById(R.id.txtVerify).performClick();
        String body = request("POST", "/dj-api/v1/save-user").body;
        // save-user is sent with phone_verified 1 along with the user's email.
        assertTrue(body, body.contains("\"phone_verified\":1") && body.contains("\"email\":\"asha@example.org\""));
        Intent next = next(otp);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The stored preference now holds 1 in place of the 0 from signing in.
        assertEquals(1, PreferenceUtils.getInstance(otp).getInt("phone_verified", 0));
    }

    @Test
    public void aSaveUserAnswerWithAKeyTheAppDoesNotReadStillSignsIn() throws Exception {
        answer("POST", "/dj-api/v1/send-otp", "{\"status\":\"success\",\"otp\":\"4321\",\"otp_message\":\"OTP sent\"}");
        // An expires_in key is inserted before the token in the save-user reply, and the flow must
        // still reach home.
        answer("POST", "/dj-api/v1/save-user", StartTest.USER.replace("\"token\"", "\"expires_in\":3600,\"token\""));
        signIn(start(IntroActivity.class, new Intent()), UNVERIFIED);
        OTPActivity otp = start(OTPActivity.class, new Intent().putExtra("email", "9876543210").putExtra("is_login", 2).putExtra("launch_from", "Level"));
        waitFor(() -> texts(otp).contains("[OTP sent]"));
        ((EditText) otp.findViewById(R.id.otp_entry_border)).setText("4321");
        otp.findViewById(R.id.txtVerify).performClick();
        next(otp, HomeActivity.class);
    }

    @Test
    public void anOtpAnsweredWhileTheUserIsAwayIsShownOnReturn() throws Exception {
        signIn(start(IntroActivity.class, new Intent()), UNVERIFIED);
        // No send-otp reply has been set yet when the screen is set up, so its first send fails.
        ActivityController<OTPActivity> otp = Robolectric.buildActivity(OTPActivity.class, new Intent().putExtra("email", "9876543210").putExtra("is_login", 2)).setup();
        // the first send fails; its retry, 2 s later, is answered after the user has left to read the SMS
        request("POST", "/dj-api/v1/send-otp");
        // The screen is paused and stopped before the reply is set, so the retry is answered while
        // it is stopped.
        otp.pause().stop();
        answer("POST", "/dj-api/v1/send-otp", "{\"status\":\"success\",\"otp\":\"4321\",\"otp_message\":\"OTP sent\"}");
        // Storing 4321 in the otp preference shows the reply was handled while the screen was
        // stopped.
        waitFor(() -> "4321".equals(PreferenceUtils.getInstance(otp.get()).getString("otp", "")));
        settle();
        // After restarting and resuming, the message from the reply must be visible without
        // another request.
        otp.start().resume();
        assertTrue(texts(otp.get()), texts(otp.get()).contains("[OTP sent]"));
    }
}
