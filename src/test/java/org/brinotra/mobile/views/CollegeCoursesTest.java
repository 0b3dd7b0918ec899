/*
 * Checks a college's course list and one course's detail screen. Replies for get-college-courses,
 * get-course-filters and get-course-view are all set before signing in. The list is started with
 * the extras the college page passes, and its request is checked for the college id and page 1.
 * Tapping the first row yields the intent that starts the detail screen, which asks for that
 * course's id.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A college's courses come from get-college-courses; a tapped course opens its detail from get-course-view. */
public class CollegeCoursesTest extends AppTestCase {

    @Test
    public void theCoursesOfACollegeAndACoursesDetailAreShown() throws Exception {
        answer("POST", "/dj-api/v1/get-college-courses", "{\"total_record\":1,\"per_page_record\":10,\"courses\":[{\"id\":9,"
                + "\"course_name\":\"B.Tech Computer Science\",\"total_fee\":\"4,00,000\",\"course_duration\":\"4 Years\"}]}");
        // Filters are answered with an empty object, so only the course list carries content.
        answer("POST", "/dj-api/v1/get-course-filters", "{}");
        answer("POST", "/dj-api/v1/get-course-view", "{\"id\":9,\"course_name\":\"B.Tech Computer Science\","
                + "\"college_name\":\"Coastal Institute of Technology\",\"mode\":\"Full Time\"}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        // the extras that the college page passes
        CollegeCourseListActivity courses = start(CollegeCourseListActivity.class, new Intent().putExtra("id", 42)
                .putExtra("colg_name", "Coastal Institute of Technology").putExtra("domain", 3).putExtra("education_level", 961));
        // The body starts with the id extra 42 and page 1, so paging here counts from 1.
        assertTrue(request("POST", "/dj-api/v1/get-college-courses").body.startsWith("{\"id\":42,\"page_no\":1"));
        waitFor(() -> texts(courses).contains("B.Tech Computer Science"));
        // total_record 1 gives the singular heading Showing 1 Course, and the fee is shown as the
        // server wrote it.
        assertTrue(texts(courses), texts(courses).contains("[Showing 1 Course]") && texts(courses).contains("4,00,000"));

        RecyclerView list = courses.findViewById(R.id.list_courses);
        // findViewHolderForAdapterPosition gives null until the row is laid out, which the wait
        // for the course name above ensures.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout).performClick();
        Intent next = nextStarted(courses);
        assertEquals(CollegeCourseViewActivity.class.getName(), next.getComponent().getClassName());
        CollegeCourseViewActivity course = start(CollegeCourseViewActivity.class, next);
        // The row's id 9 is the one get-course-view is asked for.
        assertTrue(request("POST", "/dj-api/v1/get-course-view").body.startsWith("{\"id\":9"));
        waitFor(() -> texts(course).contains("Coastal Institute of Technology"));
        // The detail shows the labelled mode before the college and course names.
        assertTrue(texts(course), texts(course).contains("[Mode : Full Time][Coastal Institute of Technology][B.Tech Computer Science]"));
    }
}
