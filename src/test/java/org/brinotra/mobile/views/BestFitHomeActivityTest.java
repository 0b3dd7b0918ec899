/*
 * Steps the best-fit screen through the screen numbers it posts to best-fit: the degrees (1), the
 * courses of the chosen degree (2), the locations of the chosen course (4) and the ownership
 * counts of the chosen location (5), then opens the results list and its insight pages. Every step
 * posts to the same path, so each reply is set before the click that sends its request. picker()
 * and pickFirst() answer the option dialogs, and asked() waits until a screen's request is sent
 * and its progress dialog has closed, so the reply is handled before the next step begins.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.uicomponent.CFloatingLabelItemPicker;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Best fit asks for the degrees of the domain, then the courses of the chosen degree, the locations and the
 * ownership types of the chosen course, and shows the colleges that match them all with their insights.
 */
public class BestFitHomeActivityTest extends AppTestCase {

    private static final String BEST_FIT = "/dj-api/v1/best-fit";

    /**
     * Returns the last shown AlertDialog that is still showing, skipping ProgressDialog, which is
     * itself an AlertDialog; null when there is none, which is what the waits test for.
     */
    private static AlertDialog picker() {
        AlertDialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) shown = (AlertDialog) d;
        return shown;
    }

    /** Opens the picker of {@code id} and picks item 0 once the picker dialog is shown. */
    private static void pickFirst(BestFitHomeActivity home, int id) {
        ((CFloatingLabelItemPicker) home.findViewById(id)).getInputWidget().performClick();
        waitFor(() -> picker() != null);
        shadowOf(picker()).clickOnItem(0);
    }

    /** The best-fit request of this screen number, once its answer has been handled (the progress dialog closed). */
    private static String asked(int screen) {
        // Both conditions are needed: the body alone can match before the reply is handled, and a
        // closed dialog alone can come before the request is sent. lastBody reads the newest
        // request on any path.
        waitFor(() -> lastBody().contains("\"screen_no\":" + screen) && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(lastBody(), lastBody().contains("\"screen_no\":" + screen) && !ShadowDialog.getLatestDialog().isShowing());
        return lastBody();
    }

    private static String lastBody() {
        return BackendStandIn.requests().get(BackendStandIn.requests().size() - 1).body;
    }

    @Test
    public void degreeCourseLocationAndOwnershipFindTheColleges() throws Exception {
        // Degree key "5" is the first option, B.Tech; total_count 120 is shown as the match count.
        answer("POST", BEST_FIT, "{\"total_count\":120,\"degrees\":{\"5\":\"B.Tech\",\"6\":\"B.Sc\"}}");
        BestFitHomeActivity home = start(BestFitHomeActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        // rb_degree chooses the degree route before the degree picker is opened.
        home.findViewById(R.id.rb_degree).performClick();
        ((CFloatingLabelItemPicker) home.findViewById(R.id.floating_degree)).getInputWidget().performClick();
        // Opening the degree picker sends screen 1.
        assertTrue(request("POST", BEST_FIT).body.contains("\"screen_no\":1"));
        // The courses reply is set after screen 1's request but before a degree is picked, since
        // picking sends screen 2.
        answer("POST", BEST_FIT, "{\"courses\":[{\"course_name\":\"Mechanical\",\"matched_count\":\"40\"}]}");
        waitFor(() -> picker() != null);
        shadowOf(picker()).clickOnItem(0);
        // The picked first degree is sent by its key, "5".
        assertTrue(asked(2).contains("\"degree\":\"5\""));
        assertTrue(texts(home).contains("[120]"));

        // Two states with their cities and counts; the first, Kerala, is picked later.
        answer("POST", BEST_FIT, "{\"locations\":[{\"state\":\"Kerala\",\"matched_count\":\"12\",\"loc_list\":{\"Kochi\":\"7\",\"Kozhikode\":\"5\"}},"
                + "{\"state\":\"Goa\",\"matched_count\":\"28\",\"loc_list\":{\"Panaji\":\"28\"}}]}");
        pickFirst(home, R.id.floating_course);
        // Next after a course sends screen 4, with the course name.
        home.findViewById(R.id.tv_next).performClick();
        assertTrue(asked(4).contains("\"course\":\"Mechanical\""));

        answer("POST", BEST_FIT, "{\"count_ownership\":[{\"ownership\":\"Public\",\"matched_count\":\"9\",\"ownership_tid\":\"966\"},"
                + "{\"ownership\":\"Private\",\"matched_count\":\"3\",\"ownership_tid\":\"967\"}]}");
        pickFirst(home, R.id.floating_location);
        // Refine more after a location sends screen 5, with the picked state.
        home.findViewById(R.id.tv_refine_more).performClick();
        assertTrue(asked(5).contains("\"location\":\"Kerala\""));

        // check_public chooses Public, whose ownership_tid 966 is what the later requests send as
        // ownership.
        home.findViewById(R.id.check_public).performClick();
        home.findViewById(R.id.tv_get_matched_colleges).performClick();
        Intent results = nextStarted(home);
        assertEquals(BestFitCollegesResultActivity.class.getName(), results.getComponent().getClassName());

        answer("POST", BEST_FIT + "/college-list", "{\"college_listing\":{\"total_record\":2,\"per_page_record\":10,\"college_data\":["
                + "{\"nid\":\"101\",\"college_name\":\"Cochin Institute\"},{\"nid\":\"102\",\"college_name\":\"Malabar College\"}]}}");
        BestFitCollegesResultActivity list = start(BestFitCollegesResultActivity.class, results);
        String asked = request("POST", BEST_FIT + "/college-list").body;
        // The results request must carry all four choices, with ownership sent as the tid 966, not
        // the name.
        for (String filter : new String[]{"\"degree\":\"5\"", "\"course\":\"Mechanical\"", "\"state\":\"Kerala\"", "\"ownership\":\"966\""})
            assertTrue(asked, asked.contains(filter));
        // The first card fills the screen's height; the count tells that both came.
        waitFor(() -> texts(list).contains("[Cochin Institute]"));
        assertTrue(texts(list), texts(list).contains("[2 of 2 colleges][Cochin Institute]"));

        answer("POST", BEST_FIT + "/college-insight", "{\"insight\":{\"prefered_courses\":{\"Mechanical\":\"60\"},"
                + "\"prefered_exam\":{\"KEAM\":\"80\"},\"prefered_loc\":{\"Kochi\":\"5\"}}}");
        ((ViewPager) list.findViewById(R.id.pager_bestfit_colleges)).setCurrentItem(1);
        // Paging to item 1 asks for the insights with the same ownership tid.
        assertTrue(request("POST", BEST_FIT + "/college-insight").body.contains("\"ownership\":\"966\""));
        waitFor(() -> texts(list).contains("[Kochi]"));
        // The exam row's text has two leading spaces.
        assertTrue(texts(list), texts(list).contains("[  KEAM]") && texts(list).contains("[Kochi]"));
    }

    @Test
    public void aListingWithAKeyTheAppDoesNotReadStillShowsTheColleges() throws Exception {
        // page_no is a key the screen does not read; the colleges must still be listed.
        BestFitCollegesResultActivity list = results("{\"college_listing\":{\"total_record\":1,\"per_page_record\":10,\"page_no\":1,"
                + "\"college_data\":[{\"nid\":\"101\",\"college_name\":\"Cochin Institute\"}]}}");
        assertTrue(texts(list), texts(list).contains("[1 of 1 colleges][Cochin Institute]"));
    }

    @Test
    public void failedInsightsOfferARetryThatShowsThem() throws Exception {
        // Set before the list opens, so the first insight request gets the failure.
        answer("POST", BEST_FIT + "/college-insight", "{\"status\":\"fail\"}");
        BestFitCollegesResultActivity list = results("{\"college_listing\":{\"total_record\":1,\"per_page_record\":10,"
                + "\"college_data\":[{\"nid\":\"101\",\"college_name\":\"Cochin Institute\"}]}}");
        ((ViewPager) list.findViewById(R.id.pager_bestfit_colleges)).setCurrentItem(1);
        request("POST", BEST_FIT + "/college-insight");
        // The error button may not be in the view tree yet, hence the null check before isShown.
        waitFor(() -> list.findViewById(R.id.error_button) != null && list.findViewById(R.id.error_button).isShown());
        assertTrue(texts(list), list.findViewById(R.id.error_button) != null && list.findViewById(R.id.error_button).isShown());

        // The reply is swapped before the retry, so the retried request gets the insights.
        answer("POST", BEST_FIT + "/college-insight", "{\"insight\":{\"prefered_courses\":{\"Mechanical\":\"60\"},"
                + "\"prefered_exam\":{\"KEAM\":\"80\"},\"prefered_loc\":{\"Kochi\":\"5\"}}}");
        list.findViewById(R.id.error_button).performClick();
        waitFor(() -> texts(list).contains("[Kochi]"));
        assertTrue(texts(list), texts(list).contains("[Kochi]"));
    }

    /** Opens the degree filter's result list on the given listing, once its one college shows. */
    private BestFitCollegesResultActivity results(String listing) throws Exception {
        answer("POST", BEST_FIT + "/college-list", listing);
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()); // made by the screens before this one
        // Only isDegree is put in the filter, so the degree route is taken with no other choices.
        Bundle filter = new Bundle();
        filter.putBoolean("isDegree", true);
        BestFitCollegesResultActivity list = start(BestFitCollegesResultActivity.class,
                new Intent().putExtra("domain", 3).putExtra("education_level", 962).putExtra("filter_data", filter));
        // The list's one college showing means its reply has been handled.
        waitFor(() -> texts(list).contains("[Cochin Institute]"));
        return list;
    }
}
