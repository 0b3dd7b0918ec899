/*
 * Drives the college list from its deep link against recorded server answers. openList signs in
 * the shared USER, parses the link, starts the screen the link opens and waits for the one college
 * to appear. One test checks the first page's query, the row's texts and that a tap opens the
 * college by id. The other runs the filter screen: it ticks a state, reads the re-requested
 * filter, applies it and hands the result back, then checks that the next list request carries
 * state_id=5.
 */
package org.brinotra.mobile.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.college.activities.CollegeListActivity;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.filters.CollegeFilterActivity;
import org.brinotra.mobile.views.CollegeViewActivity;
import org.brinotra.mobile.views.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The college list (deep link college?type=general) pages colleges from the server and sends the chosen filters. */
public class CollegeListTest extends AppTestCase {

    /** A signed-in user (BTech, college level), as save-user answers it; for the college tests in other packages. */
    public static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"phone_verified\":1,\"email\":\"asha@example.org\",\"phone_number\":\"9876543210\",\"place_id\":\"p1\","
            + "\"education_interest\":901,\"education_level\":961,\"exam_interested\":[\"1,JEE Main\"]}}";
    /**
     * One college with 10 per page, so the answer is a single page.
     */
    private static final String LIST = "{\"data\":{\"total_records\":1,\"per_page_records\":10,\"colleges\":[{\"id\":42,"
            + "\"name\":\"Coastal Institute of Technology\",\"fee\":\"1,20,000\",\"exams\":\"JEE Main\"}]}}";

    private CollegeListActivity openList() throws Exception {
        // Registered before the screen starts, because the list is requested while the screen
        // opens.
        answer("GET", "/dj-api/v1/college-list", LIST);
        // The SplashActivity is only built, so its lifecycle never runs; it serves as the context
        // for signIn.
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), USER);
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://college?type=general")));
        // The intent that the link screen started is started here, so the list gets the link's
        // extras.
        CollegeListActivity list = start(CollegeListActivity.class, nextStarted(link));
        waitFor(() -> texts(list).contains("Coastal Institute of Technology"));
        return list;
    }

    @Test
    public void theListShowsTheServersCollegesAndATapOpensOne() throws Exception {
        CollegeListActivity list = openList();
        String query = request("GET", "/dj-api/v1/college-list").query;
        // education_level=961 comes from USER, and page=0 marks the first page.
        assertTrue(query, query.contains("education_level=961") && query.contains("page=0"));
        assertTrue(texts(list), texts(list).contains("[Coastal Institute of Technology][Exams:][JEE Main][Fees:][1,20,000]"));
        RecyclerView colleges = list.findViewById(R.id.list_college);
        colleges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_college_title).performClick();
        Intent next = nextStarted(list);
        assertEquals(CollegeViewActivity.class.getName(), next.getComponent().getClassName());
        // 42 is the id given in LIST.
        assertEquals(42, next.getIntExtra("id", 0));
    }

    @Test
    public void aChosenFilterIsSentWithTheNextListRequest() throws Exception {
        CollegeListActivity list = openList();
        list.findViewById(R.id.btn_filter).performClick();
        Intent filterIntent = nextStarted(list);
        // The %s slot lets the same option be answered unselected at first and with
        // "selected":true after the tick.
        String filter = "{\"filter\":[{\"field_name\":\"state\",\"field_type\":\"checkbox\",\"field_key\":\"state_id\","
                + "\"options\":[{\"id\":5,\"name\":\"Goa\",\"count\":3%s}]}]}";
        answer("GET", "/dj-api/v1/college/filter", String.format(filter, ""));
        CollegeFilterActivity filters = start(CollegeFilterActivity.class, filterIntent);
        waitFor(() -> texts(filters).contains("Goa (3)"));
        // Overwritten before the tick, so the request that follows the tick gets the selected
        // version.
        answer("GET", "/dj-api/v1/college/filter", String.format(filter, ",\"selected\":true"));
        RecyclerView options = filters.findViewById(R.id.container_options).findViewById(R.id.recycler_view);
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox1).performClick();
        // Two requests: the screen's first load and the one that follows the tick.
        waitFor(() -> count("/dj-api/v1/college/filter") == 2);
        // request returns the latest match, here the second filter request.
        assertTrue(request("GET", "/dj-api/v1/college/filter").query.contains("state_id=5"));
        // Lets the second answer be applied before Apply is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewById(R.id.apply).performClick();

        // Robolectric does not route results between activities, so the filter's result is handed
        // to the list against the intent that started the filter.
        shadowOf(list).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        waitFor(() -> count("/dj-api/v1/college-list") == 2);
        String query = BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/college-list"))
                .reduce((a, b) -> b).get().query;
        assertTrue(query, query.contains("state_id=5"));
    }

    private static long count(String path) {
        // Counts requests of every method for the path.
        return BackendStandIn.requests().stream().filter(r -> r.path.equals(path)).count();
    }
}
