/*
 * Checks a college's reviews screen. Once the college page has posted college-view twice, its
 * reviews control opens CollegeViewReviewDetailActivity. That screen posts college-reviews with no
 * filter and shows the ratings and recommendations of the reply. Choosing the second filter entry
 * posts again with that entry's key, and the screen redraws from the new reply. reviews builds
 * both replies and varies only the overall and infrastructure ratings, so a redraw can be told
 * apart.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ProgressBar;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The college page's reviews control opens the college's reviews from college-reviews; the rating filter asks again. */
public class CollegeReviewsTest extends AppTestCase {

    /**
     * Two reviews, star counts, 80 up and 20 down, and filters keyed all and ug. Only the two
     * ratings change between calls.
     */
    private static String reviews(String overall, String infra) {
        return "{\"total_record\":2,\"per_page_record\":10,\"overall_rating\":{\"Overall Rating\":\"" + overall + "\",\"5 Star\":\"1\","
                + "\"4 Star\":\"1\"},\"average_rating\":{\"Infrastructure\":\"" + infra + "\"},\"recommended\":{\"up\":\"80\",\"down\":\"20\"},"
                + "\"filter\":{\"all\":\"All (2)\",\"ug\":\"UG (1)\"},\"review_content\":[{\"title\":\"Great labs\",\"author\":\"Ravi\"},"
                + "{\"title\":\"Good hostel\",\"author\":\"Meera\"}]}";
    }

    @Test
    public void theCollegesReviewsAreShownAndTheFilterAsksAgain() throws Exception {
        answer("POST", "/dj-api/v1/college-view", "{\"id\":42,\"old_nid\":420,\"college_name\":\"Coastal Institute of Technology\"}");
        answer("POST", "/dj-api/v1/college-reviews", reviews("4.5", "4.0"));
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        CollegeViewActivity college = start(CollegeViewActivity.class, new Intent().putExtra("nid", -1).putExtra("id", 42)
                .putExtra("domain", 3).putExtra("education_level", 961));
        // Waits for the second college-view post, so the page holds the old_nid 420 before the
        // reviews control is tapped.
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/college-view")).count() == 2);
        college.findViewById(R.id.txtCollegeReview).performClick();
        CollegeViewReviewDetailActivity page = start(CollegeViewReviewDetailActivity.class, next(college, CollegeViewReviewDetailActivity.class));

        // The first reviews request sends filter null and the old_nid 420 as a string.
        assertTrue(request("POST", "/dj-api/v1/college-reviews").body.startsWith("{\"domain\":3,\"nid\":\"420\",\"filter\":null"));
        waitFor(() -> texts(page).contains("[4.5/5]"));
        String shown = texts(page);
        // Ratings are shown out of 5, and the recommended figures as percents with their labels.
        assertTrue(shown, shown.contains("[Coastal Institute of Technology]") && shown.contains("[Overall Rating][4.5/5]")
                && shown.contains("[5 Star][1]") && shown.contains("[Infrastructure][4.0/5]") && shown.contains("[80%][recommend][20%][don't recommend]"));
        ProgressBar overall = page.findViewById(R.id.sub_layout_rating).findViewById(R.id.progress);
        // The overall bar is scaled by 100, so 4.5 gives progress 450.
        assertEquals(450, overall.getProgress());

        // The new reply is set before the filter is chosen, because choosing posts again.
        answer("POST", "/dj-api/v1/college-reviews", reviews("3.5", "3.0"));
        CFloatingLabelItemPicker filter = page.findViewById(R.id.reviewPicker);
        // The picker is filled from the reply's filter map, with All (2) shown first.
        waitFor(() -> filter.getText().equals("All (2)"));
        filter.getInputWidget().performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is UG (1), whose key ug is sent as the filter.
        shadowOf(picker).clickOnItem(1);
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.body.contains("\"filter\":\"ug\"")));
        waitFor(() -> texts(page).contains("[3.5/5]"));
        // The new reply's 3.5 and 3.0 replace the first figures, and the picker shows the chosen
        // label.
        assertTrue(texts(page), texts(page).contains("[Overall Rating][3.5/5]") && texts(page).contains("[Infrastructure][3.0/5]")
                && filter.getText().equals("UG (1)"));
    }
}
