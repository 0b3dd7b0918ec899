/*
 * Signs in a user and starts the webinar list with an empty intent. The test checks the exact
 * listing query and the rows rendered from a queued answer. Tapping a row posts a companion-view
 * request, and its answer fills the description area of the same screen rather than starting
 * another activity. The second test taps two webinars in turn, queuing a fresh companion-view
 * answer between the taps, to check that a webinar whose video has no description does not keep
 * showing the previous webinar's description.
 */
package org.brinotra.mobile.webinar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.webinar.activities.WebinarListActivity;
import org.junit.Test;

/** Explore "webinars" opens the companion webinar list; a tapped webinar opens its description. */
public class WebinarListTest extends AppTestCase {

    /**
     * Unlike StartTest.USER, this user has no education_interest, exam list or companion field, so
     * the list is opened by a user with no stored purchase in the session JSON.
     */
    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"phone_verified\":1,\"email\":\"asha@example.org\",\"education_level\":961}}";

    @Test
    public void listShowsAndTappedWebinarOpensItsDescription() throws Exception {
        answer("GET", "/dj-api/v1/webinar-listing", "{\"total_record\":1,\"per_page_record\":10,\"webinars\":[{\"id\":31,"
                + "\"title\":\"Choosing a branch\",\"description\":\"How to pick\",\"status\":1,\"chat_enable\":0,"
                + "\"experts\":[{\"expert_name\":\"Dr Rao\",\"expert_title\":\"Dean\"}]}]}");
        answer("POST", "/dj-api/v1/companion-view", "{\"id\":31,\"title\":\"Choosing a branch\",\"chat_enable\":0,"
                + "\"youtube_video_details\":{\"video_id\":\"v31\",\"title\":\"Branch talk\",\"description\":\"Full talk on branches\"},"
                + "\"experts\":[{\"expert_name\":\"Dr Rao\",\"expert_title\":\"Dean of studies\"}]}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), USER);
        // The Explore item starts the screen with no extras.
        WebinarListActivity screen = start(WebinarListActivity.class, new Intent());
        // The wait is on the listing row's title; the expert title and name from the same answer
        // are checked next.
        waitFor(() -> texts(screen).contains("[Choosing a branch]"));
        assertTrue(texts(screen), texts(screen).contains("[Dean][Dr Rao]"));
        // The query is compared exactly, so with no extras the listing must send pid=6 and
        // page_no=0 and nothing else; any added parameter breaks this.
        assertEquals("pid=6&page_no=0", request("GET", "/dj-api/v1/webinar-listing").query);

        RecyclerView list = screen.findViewById(R.id.recyclerview_webinardata);
        // The tapped webinar's details load into this same screen, which is why the checks below
        // keep reading texts(screen).
        list.getChildAt(0).performClick();
        waitFor(() -> texts(screen).contains("Full talk on branches"));
        // The video area must become visible once the answer carries youtube_video_details.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_youtube_view).getVisibility());
        assertTrue(texts(screen), texts(screen).contains("[Branch talk]") && texts(screen).contains("[Dean of studies]"));
        String body = request("POST", "/dj-api/v1/companion-view").body;
        // The body must name the view type and pass the tapped webinar's id, 31, as we_id.
        assertTrue(body, body.contains("\"return_type\":\"webinar_view\"") && body.contains("\"we_id\":31"));
    }

    @Test
    public void aWebinarWithNoDescriptionDoesNotShowThePreviousOne() throws Exception {
        answer("GET", "/dj-api/v1/webinar-listing", "{\"total_record\":2,\"per_page_record\":10,\"webinars\":[{\"id\":31,"
                + "\"title\":\"Choosing a branch\",\"status\":1,\"chat_enable\":0},{\"id\":32,\"title\":\"Hostel life\","
                + "\"status\":1,\"chat_enable\":0}]}");
        // Only the first webinar's answer is queued here; the second tap gets its own answer,
        // which is queued just before it.
        answer("POST", "/dj-api/v1/companion-view", "{\"id\":31,\"title\":\"Choosing a branch\",\"chat_enable\":0,"
                + "\"youtube_video_details\":{\"video_id\":\"v31\",\"title\":\"Branch talk\",\"description\":\"Full talk on branches\"}}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), USER);
        WebinarListActivity screen = start(WebinarListActivity.class, new Intent());
        waitFor(() -> texts(screen).contains("[Hostel life]"));
        RecyclerView list = screen.findViewById(R.id.recyclerview_webinardata);
        list.getChildAt(0).performClick();
        waitFor(() -> texts(screen).contains("Full talk on branches"));

        // This answer's youtube_video_details has no description, which is the case under test.
        answer("POST", "/dj-api/v1/companion-view", "{\"id\":32,\"title\":\"Hostel life\",\"chat_enable\":0,"
                + "\"youtube_video_details\":{\"video_id\":\"v32\",\"title\":\"Hostel tour\"}}");
        list.getChildAt(1).performClick();
        // Waiting for the new title first proves the second answer has been rendered, so the
        // missing-description check below runs against the updated screen rather than the old one.
        waitFor(() -> texts(screen).contains("[Hostel tour]"));
        assertTrue(texts(screen), texts(screen).contains("[Hostel tour]") && !texts(screen).contains("Full talk on branches"));
    }
}
