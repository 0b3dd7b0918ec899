/*
 * Checks course shortlisting from the college course list. Tapping a course card's star must post
 * the course to shortlist-college_course and show a confirmation whose action opens the
 * shortlisted colleges. ShortlistHelper's fetch of a college's shortlist must open the shortlist
 * screen while courses remain. It must tell its listener onAllShortlisted exactly once when the
 * list comes back empty. Both tests sign in with the college tests' user, prime the course and
 * filter replies the list screen loads on start, and start CollegeCourseListActivity with the same
 * college extras.
 */
package org.brinotra.mobile.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.college.CollegeListTest;
import org.brinotra.mobile.views.CollegeCourseListActivity;
import org.brinotra.mobile.views.ShortlistCourseActivity;
import org.brinotra.mobile.views.SplashActivity;
import org.brinotra.mobile.widgets.engUgCollegeWidget.VisitedShortListedCollegesActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A course card's shortlist star sends shortlist-college_course; the confirmation leads to the shortlisted colleges. */
public class ShortlistTest extends AppTestCase {

    @Test
    public void aShortlistedCourseIsSentAndLeadsToTheShortlist() throws Exception {
        // A single course, id 9, not yet shortlisted, so the star tap adds it: action 1 both in
        // the body and in the reply.
        answer("POST", "/dj-api/v1/get-college-courses", "{\"total_record\":1,\"per_page_record\":10,\"courses\":[{\"id\":9,"
                + "\"course_name\":\"B.Tech Computer Science\",\"is_shortlisted\":false}]}");
        // An empty filter reply, primed because the list screen asks for filters while it loads.
        answer("POST", "/dj-api/v1/get-course-filters", "{}");
        answer("POST", "/dj-api/v1/shortlist-college_course", "{\"status\":\"success\",\"id\":\"9\",\"action\":1}");
        // The splash activity is only built, not started; it serves as the activity to sign in
        // with.
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), CollegeListTest.USER);
        CollegeCourseListActivity courses = start(CollegeCourseListActivity.class, new Intent().putExtra("id", 42)
                .putExtra("colg_name", "Coastal Institute of Technology").putExtra("domain", 3).putExtra("education_level", 961));
        RecyclerView list = courses.findViewById(R.id.list_courses);
        // The first row is bound only after the course reply has been delivered, so the star is
        // reached only then.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgShortlist).performClick();
        String body = request("POST", "/dj-api/v1/shortlist-college_course").body;
        // startsWith fixes the field order: course id as the string "9", then action 1, then the
        // listing widget the tap came from.
        assertTrue(body, body.startsWith("{\"course_id\":\"9\",\"action\":1,\"action_location\":\"college-course-listing_widget\""));
        waitFor(() -> texts(courses).contains("Course shortlisted"));
        assertTrue(texts(courses), texts(courses).contains("[Course shortlisted]"));

        // The snackbar's action button is found by the Material library's own id, not by an id
        // from the app's layouts.
        courses.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent next = nextStarted(courses);
        assertEquals(VisitedShortListedCollegesActivity.class.getName(), next.getComponent().getClassName());
        // The shortlist screen opens filtered by the status extra "Shortlisted".
        assertEquals("Shortlisted", next.getStringExtra("status"));
    }

    @Test
    public void theListenerHearsAllShortlistedOnceAndOnlyWhenNoCourseIsLeft() throws Exception {
        answer("POST", "/dj-api/v1/get-college-courses", "{\"total_record\":0,\"per_page_record\":10,\"courses\":[]}");
        answer("POST", "/dj-api/v1/get-course-filters", "{}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), CollegeListTest.USER);
        CollegeCourseListActivity host = start(CollegeCourseListActivity.class, new Intent().putExtra("id", 42)
                .putExtra("colg_name", "Coastal Institute of Technology").putExtra("domain", 3).putExtra("education_level", 961));
        // A one-element array so the anonymous listener can count calls to onAllShortlisted.
        int[] told = {0};
        ShortlistHelper helper = new ShortlistHelper(host, new ShortlistHelper.ShortlistListener() {
            @Override
            public void onSuccess(String courseId, int action) {
            }

            @Override
            public void onAllShortlisted() {
                told[0]++;
            }
        });
        // With one course still in the shortlist the helper opens the shortlist screen and must
        // not report everything as shortlisted.
        answer("POST", "/dj-api/v1/get-shortlist-data", "{\"courses\":[{\"id\":9,\"course_name\":\"B.Tech Computer Science\"}],\"college_count\":1}");
        helper.getShortlistCourseList("42", "college-affiliated-listing_widget");
        assertEquals(ShortlistCourseActivity.class.getName(), next(host).getComponent().getClassName());
        assertEquals(0, told[0]);

        // An empty course list with a college count of 1 is the case that must reach
        // onAllShortlisted.
        answer("POST", "/dj-api/v1/get-shortlist-data", "{\"courses\":[],\"college_count\":1}");
        helper.getShortlistCourseList("42", "college-affiliated-listing_widget");
        waitFor(() -> told[0] > 0);
        // settle runs after the first call arrives and before the exact check, so a late second
        // call would still show up as a count of 2.
        settle();
        assertEquals(1, told[0]);
    }
}
