/*
 * Three phone-change paths. An unverified user on OTPActivity taps the trouble link and submits a
 * new number with change-mobile; the e-mail the change screen returns makes OTPActivity resend the
 * OTP to that e-mail. The profile's Verify opens the change screen with the stored phone.
 * ConfirmMailActivity checks an e-mail with check-user and then opens OTPActivity in e-mail mode.
 * Results between activities are passed by hand with Robolectric's receiveResult.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelEditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** From the OTP screen (or the profile's Verify button) the user changes the mobile number (change-mobile, with their e-mail) or confirms an e-mail (check-user), then gets an OTP. */
public class MobileChangeTest extends AppTestCase {

    @Test
    public void aNewNumberIsSentWithTheUsersEmailWhichIsThenVerifiedByOtp() throws Exception {
        answer("POST", "/dj-api/v1/change-mobile", "{\"status\":1,\"status_message\":\"Mobile number updated\"}");
        answer("POST", "/dj-api/v1/send-otp", "{\"status\":\"success\",\"otp\":\"4321\",\"otp_message\":\"OTP sent\"}");
        IntroActivity host = start(IntroActivity.class, new Intent());
        // Rewriting phone_verified to 0 in the signed-in user's JSON makes the phone unverified.
        signIn(host, StartTest.USER.replace("\"phone_verified\":1", "\"phone_verified\":0"));
        // The phone number goes in the email extra with is_login 2, the same way OTPTest opens the
        // screen for an unverified phone.
        OTPActivity otp = start(OTPActivity.class, new Intent().putExtra("email", "9876543210").putExtra("is_login", 2));
        otp.findViewById(R.id.txtTrouble).performClick();
        Intent change = next(otp, MobileChangeActivity.class);

        MobileChangeActivity screen = start(MobileChangeActivity.class, change);
        ((CFloatingLabelEditText) screen.findViewById(R.id.editPhone)).setInputWidgetText("9123456789");
        screen.findViewById(R.id.txtSendOtp).performClick();
        String body = request("POST", "/dj-api/v1/change-mobile").body;
        assertTrue(body, body.contains("\"uid\":7") && body.contains("\"phone_number\":\"9123456789\"") && body.contains("\"email\":\"asha@example.org\""));
        // After change-mobile answers status 1, the change screen finishes and shows its
        // status_message as a toast.
        waitFor(screen::isFinishing);
        assertEquals("Mobile number updated", ShadowToast.getTextOfLatestToast());

        // the change screen hands the e-mail back to the OTP screen, which verifies it in place of the old number
        shadowOf(otp).receiveResult(change, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // There are two send-otp requests: the first when OTPActivity opened, and the second after
        // the change result was handed back.
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/send-otp")).count() == 2);
        String sent = request("POST", "/dj-api/v1/send-otp").body;
        // The resend carries the e-mail and no phone_number, and the screen no longer offers the
        // change-number link.
        assertTrue(sent, sent.contains("\"email\":\"asha@example.org\"") && !sent.contains("phone_number"));
        assertTrue(texts(otp), texts(otp).contains("[asha@example.org]") && !texts(otp).contains("Change mobile number"));
    }

    @Test
    public void theProfilesVerifyButtonOpensTheChangeScreenForTheStoredNumber() throws Exception {
        signIn(start(IntroActivity.class, new Intent()), StartTest.USER);
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        assertTrue(texts(profile), click(profile.getWindow().getDecorView(), "Verify"));
        Intent change = nextStarted(profile);
        assertEquals(MobileChangeActivity.class.getName(), change.getComponent().getClassName());
        // phoneno is the stored 9876543210 from StartTest.USER.
        assertEquals("9876543210", change.getStringExtra("phoneno"));
    }

    @Test
    public void aConfirmedEmailIsCheckedThenVerifiedByOtp() throws Exception {
        // The pass status from check-user lets the screen go on to the OTP step.
        answer("POST", "/dj-api/v2/check-user", "{\"status\":\"pass\"}");
        ConfirmMailActivity screen = start(ConfirmMailActivity.class, new Intent().putExtra("phone_number", "9876543210"));
        ((CFloatingLabelEditText) screen.findViewById(R.id.editMail)).setInputWidgetText("asha@example.org");
        screen.findViewById(R.id.txtSendOtp).performClick();
        String body = request("POST", "/dj-api/v2/check-user").body;
        assertTrue(body, body.contains("\"email\":\"asha@example.org\"") && body.contains("\"type\":\"change_phone_mobile\""));
        Intent next = next(screen);
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("asha@example.org", next.getStringExtra("email"));
        // The e-mail travels in the same email extra that carries a phone number in the other
        // test, and is_email marks which of the two it is.
        assertTrue(next.getBooleanExtra("is_email", false));
    }
}
