/*
 * Follows one scholarship from its page to the list, where a shortlist is stored and read back,
 * then checks that a failed shortlist tap in the list can be tried again. The first test
 * shortlists on ScholarshipViewActivity and opens ScholarshipListingActivity with a list reply
 * that has no shortlist flag, so the Shortlisted label there can only come from what was stored.
 * The second test counts requests to the shortlist path through shortlists, before and after the
 * reply is set.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;

/** A scholarship shortlisted on its page is stored, and the list opened afterwards reads it back as shortlisted. */
public class ScholarshipShortlistTest extends AppTestCase {

    @Test
    public void aScholarshipShortlistedOnItsPageIsListedAsShortlisted() throws Exception {
        // is_shortlisted 0 makes the page start with Shortlist and not Shortlisted.
        answer("POST", "/dj-api/v1/scholarship-view", "{\"status\":\"success\",\"nid\":\"77\",\"sponsorType\":\"Government\","
                + "\"title\":\"National Merit Scholarship\",\"is_shortlisted\":\"0\"}");
        answer("POST", "/dj-api/v1/shortlist-scholarship", "{\"shortlist_status\":\"1\",\"status\":\"success\"}");
        // The extras that the scholarship list passes when a card is tapped.
        ScholarshipViewActivity page = start(ScholarshipViewActivity.class, new Intent().putExtra("domain", 3)
                .putExtra("education_level", 962).putExtra("nid", "77").putExtra("sponsorType", "Government"));
        waitFor(() -> texts(page).contains("[National Merit Scholarship]"));
        // Sign-in comes after the page has loaded; the shortlist request then carries the
        // signed-in uid 7.
        signIn(page, StartTest.USER);
        assertTrue(texts(page), texts(page).contains("[Shortlist]"));
        page.findViewById(R.id.ll_shortlist).performClick();
        // shortlist_status in the request is 0, the state before the tap, while the reply's 1
        // switches the label to Shortlisted.
        assertEquals("{\"uid\":7,\"scholarship_nid\":77,\"shortlist_status\":0}",
                request("POST", "/dj-api/v1/shortlist-scholarship").body);
        waitFor(() -> texts(page).contains("[Shortlisted]"));

        // The list's answer carries no shortlist flag: the card shows what the database holds.
        answer("POST", "/dj-api/v1/scholarship-list", "{\"scholarship\":{\"total_record\":1,\"per_page_record\":10,"
                + "\"list\":[{\"nid\":\"77\",\"title\":\"National Merit Scholarship\",\"sponsor_type\":\"Government\"}]}}");
        // scholarship_type carries the filter key and option joined by a comma in one string.
        ScholarshipListingActivity list = start(ScholarshipListingActivity.class, new Intent().putExtra("domain", 3)
                .putExtra("education_level", 962).putExtra("scholarship_type", "type_of_scholarships,merit"));
        waitFor(() -> texts(list).contains("National Merit Scholarship"));
        String rows = texts(list.findViewById(R.id.list_scholarship));
        assertTrue(rows, rows.contains("[Shortlisted]"));
    }

    @Test
    public void aShortlistTapThatFailedCanBeTriedAgain() throws Exception {
        answer("POST", "/dj-api/v1/scholarship-list", "{\"scholarship\":{\"total_record\":1,\"per_page_record\":10,"
                + "\"list\":[{\"nid\":\"77\",\"title\":\"National Merit Scholarship\",\"sponsor_type\":\"Government\"}]}}");
        ScholarshipListingActivity list = start(ScholarshipListingActivity.class, new Intent().putExtra("domain", 3)
                .putExtra("education_level", 962).putExtra("scholarship_type", "type_of_scholarships,merit"));
        waitFor(() -> texts(list).contains("National Merit Scholarship"));
        // The server is down for the first tap: the request fails, once more on its retry.
        list.findViewById(R.id.ll_shortlist).performClick();
        // No shortlist reply is set yet, so the first tap leads to two requests, the attempt and
        // one retry. settle lets the failure finish before the next tap.
        waitFor(() -> shortlists() == 2);
        settle();

        // The same button is tapped again once the reply is set, so a failed tap must leave the
        // row as it was and let it be tapped once more.
        answer("POST", "/dj-api/v1/shortlist-scholarship", "{\"shortlist_status\":\"1\",\"status\":\"success\"}");
        list.findViewById(R.id.ll_shortlist).performClick();
        waitFor(() -> texts(list.findViewById(R.id.list_scholarship)).contains("[Shortlisted]"));
        // Three requests in all: two from the failed tap and one from the one that worked, so the
        // successful path makes no retry.
        assertEquals(3, shortlists());
        String rows = texts(list.findViewById(R.id.list_scholarship));
        assertTrue(rows, rows.contains("[Shortlisted]"));
    }

    /**
     * Counts every recorded request to the shortlist path since the test began, by filtering the
     * list that BackendStandIn.requests returns.
     */
    private static long shortlists() {
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/shortlist-scholarship")).count();
    }
}
