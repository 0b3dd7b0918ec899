/*
 * Drives the college review flow from a reviewscollege link. The link parser goes to HomeActivity,
 * which forwards the nid to CollegeReviewActivity. The form checks its first step on the device,
 * loads course names from college-review/courses once a level is tapped, and then moves to
 * ReviewDescriptionFragment. That fragment refuses a short description and then posts
 * college-review/submit. list and pickFirst drive the pickers through the dialog they show, and
 * the After hook clears Utils.IS_DEFERRED so later tests start without a pending link.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.fragments.ReviewDescriptionFragment;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A review link takes a signed-in user through home to the review form, which refuses an empty level and a short
 * description, sends college-review/submit and thanks the user.
 */
public class CollegeReviewTest extends AppTestCase {

    /**
     * JUnit runs this after every test, including a failing one.
     */
    @After
    public void noLinkPending() {
        Utils.IS_DEFERRED = false; // the form leaves it set until the user goes home from the thank-you dialog
    }

    /** The list dialog on screen (not a progress dialog), or null. */
    private static AlertDialog list() {
        // The loop keeps the last matching dialog of the shown list, so later entries win over
        // earlier ones.
        AlertDialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) shown = (AlertDialog) d;
        return shown;
    }

    /**
     * Opens the picker found by its view id, waits for its list dialog and clicks the first entry.
     */
    private static void pickFirst(CollegeReviewActivity review, int picker) {
        ((CFloatingLabelItemPicker) review.findViewById(picker)).getInputWidget().performClick();
        waitFor(() -> list() != null);
        // Item 0 is the first course or year offered.
        shadowOf(list()).clickOnItem(0);
    }

    @Test
    public void aReviewLinkLeadsToTheFormWhichSendsTheReview() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        // nid and name travel as query parameters, with the name URL-encoded.
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://products/reviewscollege?nid=420&name=Coastal%20Institute%20of%20Technology")));
        // The link first goes home, and home opens the form with the nid as the string "420".
        HomeActivity home = start(HomeActivity.class, next(link, HomeActivity.class));
        Intent form = next(home, CollegeReviewActivity.class);
        assertEquals("420", form.getStringExtra("nid"));
        CollegeReviewActivity review = start(CollegeReviewActivity.class, form);
        assertTrue(texts(review), texts(review).contains("[Coastal Institute of Technology]"));

        // Pressing on with no level chosen shows the level message and stays on the first step.
        review.findViewById(R.id.btnBottom).performClick();
        waitFor(() -> texts(review).contains("Please Select Level."));
        assertTrue(texts(review), texts(review).contains("[Please Select Level.]"));

        answer("POST", "/dj-api/v1/college-review/courses", "{\"course_list\":[\"B.Tech CSE\",\"B.Tech ECE\"]}");
        // Tapping UG sets the level and makes the form post college-review/courses for that level.
        click(review.getWindow().getDecorView(), "UG");
        pickFirst(review, R.id.coursePicker);
        // UG is sent as course_level 1050, and the nid as a string.
        assertTrue(request("POST", "/dj-api/v1/college-review/courses").body.contains("\"college_nid\":\"420\",\"course_level\":\"1050\""));
        pickFirst(review, R.id.yearPicker);
        ((RatingBar) review.findViewById(R.id.ratingOverall)).setRating(4.5f);
        settle(); // the pickers show their choice a moment later
        // With level, course, year and rating set, the same button now moves to the description
        // step.
        review.findViewById(R.id.btnBottom).performClick();
        // The step change shows as the fragment held in rootLayout.
        waitFor(() -> review.getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof ReviewDescriptionFragment);

        ((EditText) review.findViewById(R.id.review_title_edit)).setText("Great labs, tough exams");
        ((EditText) review.findViewById(R.id.review_description_edit)).setText("Too short.");
        // The ten-character description is refused.
        click(review.getWindow().getDecorView(), "Submit");
        waitFor(() -> texts(review).contains("The review description is too short."));
        assertTrue(texts(review), texts(review).contains("[The review description is too short.]"));

        answer("POST", "/dj-api/v1/college-review/submit", "{\"status\":\"success\"}");
        ((EditText) review.findViewById(R.id.review_description_edit)).setText(new String(new char[26]).replace("\0", "Good labs. "));
        // The description is now 26 copies of an 11-character sentence, 286 characters, and it
        // passes.
        click(review.getWindow().getDecorView(), "Submit");
        String sent = request("POST", "/dj-api/v1/college-review/submit").body;
        // A 4.5 rating is sent as "45.0", ten times the stars. The domain "3" and the chosen
        // course name go with the level from the first step.
        assertTrue(sent, sent.contains("\"domain\":\"3\",\"college_nid\":\"420\",\"course_level\":\"1050\",\"course_name\":\"B.Tech CSE\"")
                && sent.contains("\"overall_rating\":\"45.0\"") && sent.contains("\"review_title\":\"Great labs, tough exams\""));
        // Waits until the latest dialog is an AlertDialog showing the thanks.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Thank you"));
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // The dialog's three lines, in order.
        assertEquals("[Thank you!][Your review has been submitted.][It will help other students choose their college.]",
                texts(thanks.getWindow().getDecorView()));
    }
}
