/*
 * Starts ScholarshipHomeActivity with domain and level extras and checks that the options of both
 * filter groups in the reply are shown. It then taps one option, follows the intent to
 * ScholarshipListingActivity, checks the filter sent in the list request, and taps the first card
 * to reach ScholarshipViewActivity with its nid.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;

/** The scholarship home shows the filters; a filter lists its scholarships; a scholarship opens its page. */
public class ScholarshipHomeActivityTest extends AppTestCase {

    @Test
    public void aFilterListsItsScholarships() throws Exception {
        answer("POST", "/dj-api/v1/scholarship-filters", "{\"filter\":{\"f1\":{\"field_label\":\"Type Of Scholarships\","
                + "\"field_option\":{\"merit\":\"Merit Based\"}},\"f2\":{\"field_label\":\"Awarding Authority\","
                + "\"field_option\":{\"govt\":\"Government\"}}},\"sort\":{}}");
        // domain 3 and level 962 come only as extras; no sign-in happens before this screen
        // starts.
        ScholarshipHomeActivity home = start(ScholarshipHomeActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 962));
        waitFor(() -> texts(home).contains("[Merit Based]"));
        assertTrue(texts(home).contains("[Government]"));
        // click's boolean result is the assertion, so an option that is not found fails with every
        // text on screen as the message.
        assertTrue(texts(home), click(home.getWindow().getDecorView(), "Merit Based"));
        Intent intent = next(home);
        assertEquals(ScholarshipListingActivity.class.getName(), intent.getComponent().getClassName());

        // The list reply is set just before the listing starts, because that screen sends the
        // request when it starts.
        answer("POST", "/dj-api/v1/scholarship-list", "{\"scholarship\":{\"total_record\":1,\"per_page_record\":10,"
                + "\"list\":[{\"nid\":\"77\",\"title\":\"National Merit Scholarship\",\"sponsor_type\":\"Government\"}]}}");
        ScholarshipListingActivity list = start(ScholarshipListingActivity.class, intent);
        // Option merit of group f1 is sent under type_of_scholarships, the group's label lowered
        // and joined with underscores.
        assertTrue(request("POST", "/dj-api/v1/scholarship-list").body.contains("\"type_of_scholarships\":\"merit\""));
        waitFor(() -> texts(list).contains("National Merit Scholarship"));
        // The first card of the list is tapped; its nid 77 must reach the page as a string extra.
        list.findViewById(R.id.list_scholarship).findViewById(R.id.card_scholarship).performClick();
        intent = next(list);
        assertEquals(ScholarshipViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77", intent.getStringExtra("nid"));
    }
}
