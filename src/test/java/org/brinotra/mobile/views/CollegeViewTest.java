/*
 * Drives the college detail screen, with one college-view reply serving both of its page requests.
 * Page 1 must be sent with the id and nid from the intent. Page 2 must be sent with the old_nid
 * taken from the reply. After both pages arrive, the map and courses links must start their
 * screens with values from the reply. A second test checks how the NIRF rank and score are
 * formatted.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A college's detail page comes from college-view (page 1, then page 2) and leads to its map and courses (its reviews: CollegeReviewsTest). */
public class CollegeViewTest extends AppTestCase {

    @Test
    public void theCollegePageShowsTheServersDetailsAndOpensItsSections() throws Exception {
        // The reply carries an old_nid of 420, which the page 2 request is later expected to send
        // as its nid.
        answer("POST", "/dj-api/v1/college-view", "{\"id\":42,\"old_nid\":420,\"college_name\":\"Coastal Institute of Technology\","
                + "\"short_name\":\"CIT\",\"address\":\"Shore Road, Port City\",\"courses_offered\":{\"B.Tech\":[{\"id\":9,\"name\":\"B.Tech CSE\"}]},"
                + "\"coordinates\":{\"lat\":\"15.4\",\"lng\":\"73.8\"},\"placements\":[{\"stream__name\":\"Engineering\",\"degree__name\":\"B.Tech\","
                + "\"year\":2020,\"avg_salary\":250000,\"median_salary\":45000}]}");
        // The splash activity is built but never created; it is used only as the context for
        // signing in.
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        // as the college list and the search open it
        CollegeViewActivity college = start(CollegeViewActivity.class, new Intent().putExtra("nid", -1).putExtra("id", 42)
                .putExtra("domain", 3).putExtra("education_level", 961));
        // Two requests are needed because page 2 is asked for only after page 1's reply, so the
        // wait covers both requests and the address.
        waitFor(() -> pages().size() == 2 && texts(college).contains("Shore Road"));
        String body = pages().get(0).body;
        // Page 1 sends the intent's nid of -1 together with the id 42.
        assertTrue(body, body.contains("\"id\":42,\"nid\":-1,\"page\":1"));
        assertTrue(texts(college), texts(college).contains("[CIT]") && texts(college).contains("[Shore Road, Port City]")
                && texts(college).contains("[B.Tech (1)]"));
        waitFor(() -> texts(college).contains("Average:"));
        // The avg_salary of 250000 is shown as 2.5 Lakhs and the median_salary of 45000 as 45.0 K.
        assertTrue(texts(college), texts(college).contains("Average: ₹ 2.5 Lakhs, Median: ₹ 45.0 K]"));
        body = pages().get(1).body;
        // Page 2 sends the nid 420 from page 1's reply, in place of the intent's -1.
        assertTrue(body, body.contains("\"id\":42,\"nid\":420,\"page\":2"));

        // A one-element array lets the lambda pass out the intent it found.
        Intent[] next = new Intent[1];
        // The click is repeated inside the wait, because until page 2 is applied a click starts
        // nothing.
        waitFor(() -> { // the map needs page 2's coordinates
            college.findViewById(R.id.txtViewMap).performClick();
            return (next[0] = nextStarted(college)) != null;
        });
        Intent map = next[0];
        assertEquals(CollegeMapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("15.4", map.getStringExtra("lat"));
        college.findViewById(R.id.courses_offered_expand).performClick();
        // The courses link carries the college id 42 from the reply.
        assertEquals(42, nextStarted(college).getIntExtra("id", 0));
    }

    @Test
    public void theNirfScoreShowsOutOfItsOwnTotal() throws Exception {
        answer("POST", "/dj-api/v1/college-view", "{\"id\":42,\"college_name\":\"Coastal Institute of Technology\",\"rank_rating\":[{\"stream_id\":1,"
                + "\"stream_name\":\"Engineering\",\"NIRF_year\":2020,\"NIRF_overall_rank\":\"12\",\"NIRF_overall_score\":61.5,\"NIRF_overall_score_total\":100}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        CollegeViewActivity college = start(CollegeViewActivity.class, new Intent().putExtra("nid", -1).putExtra("id", 42)
                .putExtra("domain", 3).putExtra("education_level", 961));
        waitFor(() -> texts(college).contains("[12]"));
        // A score of 61.5 with a total of 100 is shown as 61.5/100.
        assertTrue(texts(college), texts(college).contains("[61.5/100]"));
    }

    /**
     * Returns the recorded college-view requests in the order they were sent, so index 0 is page 1
     * and index 1 is page 2.
     */
    private static List<BackendStandIn.Request> pages() {
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/college-view")).collect(Collectors.toList());
    }
}
