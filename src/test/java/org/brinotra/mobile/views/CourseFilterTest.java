/*
 * Checks that CourseFilterActivity, opened from the listing's filter button, builds its form from
 * the filters answer and stores it. The applied choices must then reach the next course-list
 * request. openFilter walks from the listing, through the button and the started intent, to the
 * filter screen, and waits until the form is drawn. A second open must render identical text while
 * the backend records a single filters request. sent searches every recorded course-list request
 * for a JSON fragment.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;

/** The course filter form is fetched once, stored, and read back from the database on the next open. */
public class CourseFilterTest extends AppTestCase {

    private static final String FILTERS = "/dj-api/v1/course-list/filters";

    private CourseFilterActivity openFilter() {
        CourseListingActivity listing = start(CourseListingActivity.class, new Intent().putExtra("domain", 3));
        listing.findViewById(R.id.fab_filter).performClick();
        Intent intent = nextStarted(listing);
        assertEquals(CourseFilterActivity.class.getName(), intent.getComponent().getClassName());
        CourseFilterActivity filter = start(CourseFilterActivity.class, intent);
        // "[Top Rated]" is among both tests' sort options, so it marks the form as built whichever
        // answer was scripted.
        waitFor(() -> texts(filter).contains("[Top Rated]"));
        return filter;
    }

    @Test
    public void theFilterFormIsAskedOnceThenReadFromTheDatabase() throws Exception {
        // sort_by is a radio group whose option keys, fees and rating, are the tags the test later
        // finds views by; stream is a checkbox group keyed 1.
        answer("POST", FILTERS, "{\"sort\":{\"sort_by\":{\"field_label\":\"Sort By\",\"field_type\":\"radio\","
                + "\"field_option\":{\"fees\":\"Lowest Fees\",\"rating\":\"Top Rated\"}}},\"filter\":{\"stream\":"
                + "{\"field_label\":\"Stream\",\"field_type\":\"checkbox\",\"field_option\":{\"1\":\"Engineering\"}}}}");
        String first = texts(openFilter());
        // Options render after their label in the answer's order, so the texts read [Sort
        // By][Lowest Fees][Top Rated].
        assertTrue(first, first.contains("[Sort By][Lowest Fees][Top Rated]"));
        CourseFilterActivity again = openFilter();
        assertEquals(first, texts(again));
        // Two opens but one filters request, so the second form was read from the database.
        assertEquals(1, BackendStandIn.requests().stream().filter(r -> r.path.equals(FILTERS)).count());

        // The option is found by its key tag, and the click goes to its parent, the row that takes
        // the selection.
        View topRated = again.getWindow().getDecorView().findViewWithTag("rating");
        ((View) topRated.getParent()).performClick();
        again.findViewById(R.id.apply).performClick();
        start(CourseListingActivity.class, nextStarted(again));
        // The new listing sends its course-list request asynchronously, so the test waits until
        // one carries the rating sort.
        waitFor(() -> sent("\"sort\":\"rating\""));
        assertTrue(BackendStandIn.requests().toString(), sent("\"sort\":\"rating\""));
    }

    /** A stream chosen on one visit can be unchosen on the next; the list is then asked for without it. */
    @Test
    public void aChosenStreamCanBeClearedOnTheNextVisit() throws Exception {
        answer("POST", FILTERS, "{\"sort\":{\"sort_by\":{\"field_label\":\"Sort By\",\"field_type\":\"radio\","
                + "\"field_option\":{\"rating\":\"Top Rated\"}}},\"filter\":{\"stream\":{\"field_label\":\"Stream\","
                + "\"field_type\":\"checkbox\",\"field_option\":{\"1\":\"Engineering\"}}}}");
        CourseFilterActivity filter = openFilter();
        ((View) filter.getWindow().getDecorView().findViewWithTag("1").getParent()).performClick();
        filter.findViewById(R.id.apply).performClick();
        CourseListingActivity listing = start(CourseListingActivity.class, nextStarted(filter));
        waitFor(() -> sent("\"stream\":\"1\""));
        assertTrue(BackendStandIn.requests().toString(), sent("\"stream\":\"1\""));

        listing.findViewById(R.id.fab_filter).performClick();
        CourseFilterActivity again = start(CourseFilterActivity.class, nextStarted(listing));
        // The reopened form still shows Engineering checked, so clicking its row again clears it.
        waitFor(() -> texts(again).contains("[Engineering]"));
        ((View) again.getWindow().getDecorView().findViewWithTag("1").getParent()).performClick();
        again.findViewById(R.id.apply).performClick();
        start(CourseListingActivity.class, nextStarted(again));
        // Three course-list requests are expected: the first listing, the listing after stream 1
        // was applied, and the listing after it was cleared. Waiting for the third ensures the
        // cleared filter's request was sent before it is read.
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/course-list")).count() == 3);
        BackendStandIn.Request last = request("POST", "/dj-api/v1/course-list");
        // The body must lack the stream key entirely rather than carry an empty value.
        assertTrue(last.body, !last.body.contains("stream"));
    }

    /**
     * True if any course-list request so far, not just the latest, contains the fragment.
     */
    private static boolean sent(String choice) {
        return BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/dj-api/v1/course-list") && r.body.contains(choice));
    }
}
