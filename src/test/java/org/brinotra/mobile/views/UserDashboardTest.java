/*
 * Signs in a user whose JSON may include a companion purchase list, then opens the companion
 * dashboard with domain 3 and level 961 against a queued companion-dashboard answer. Without the
 * list, no pack section may appear. With it, the request must carry the domain, and the pack's
 * Webinars item must show. Tapping that item starts the webinar listing, whose request query and
 * rendered rows are then checked.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;

/**
 * The companion dashboard lists the bought pack's items (only for a stored purchase); its Webinars item opens
 * the pack's webinar list.
 */
public class UserDashboardTest extends AppTestCase {

    /**
     * String.format fills %s with either nothing or a field that begins with a comma, so the JSON
     * stays valid either way: "" closes right after education_level 961, while the purchase string
     * inserts ,"companion":[...] before the closing braces.
     */
    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961%s}}";

    /** Opened as the payment success opens it, with the domain and level of the pack. */
    private UserDashboardActivity dashboard(String companion) throws Exception {
        // The answer is queued before sign-in and before the dashboard starts, so the dashboard's
        // request finds it whenever it fires.
        answer("POST", "/dj-api/v1/companion-dashboard", "{\"product_detail\":{\"pid\":2,\"pack_id\":1,\"pack_name\":\"Gold\","
                + "\"items\":[{\"item_id\":\"webinars\",\"item_title\":\"Live Webinars\",\"item_description\":\"Weekly sessions\"}]}}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), String.format(USER, companion));
        return start(UserDashboardActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
    }

    @Test
    public void withoutAPurchaseThereIsNoPack() throws Exception {
        UserDashboardActivity dashboard = dashboard("");
        // settle is used instead of waitFor because this test expects text that must never appear,
        // so there is no condition to wait for.
        settle();
        assertFalse(texts(dashboard), texts(dashboard).contains("My Pack") || texts(dashboard).contains("Live Webinars"));
    }

    @Test
    public void aBoughtPackShowsItsItemsAndItsWebinars() throws Exception {
        UserDashboardActivity dashboard = dashboard(",\"companion\":[{\"product_id\":2,\"pack_purchased\":\"Gold\",\"order_id\":9}]");
        assertTrue(request("POST", "/dj-api/v1/companion-dashboard").body.contains("\"domain\":3"));
        waitFor(() -> texts(dashboard).contains("Live Webinars"));
        assertTrue(texts(dashboard), texts(dashboard).contains("My Pack") && texts(dashboard).contains("Live Webinars"));
        ((RecyclerView) dashboard.findViewById(R.id.layout_parent_id)).getChildAt(0).performClick();
        Intent next = nextStarted(dashboard);
        assertEquals(WebinarListingActivity.class.getName(), next.getComponent().getClassName());
        // This answer is queued after the dashboard has produced the listing intent but before the
        // listing screen is created, so it is ready for the listing's first request.
        answer("GET", "/dj-api/v1/webinar-listing", "{\"total_record\":1,\"per_page_record\":10,\"webinars\":[{\"id\":3,"
                + "\"title\":\"How to choose a branch\",\"start_timestamp\":\"1600000000\",\"end_timestamp\":\"1600003600\"}]}");
        WebinarListingActivity webinars = start(WebinarListingActivity.class, next);
        assertTrue(request("GET", "/dj-api/v1/webinar-listing").query.contains("pid=6"));
        waitFor(() -> texts(webinars).contains("How to choose a branch"));
        assertTrue(texts(webinars), texts(webinars).contains("How to choose a branch") && texts(webinars).contains("STREAMED"));
    }
}
