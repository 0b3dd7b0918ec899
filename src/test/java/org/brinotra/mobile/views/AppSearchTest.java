/*
 * Robolectric tests of the app's two search screens. Each test first signs in through a splash
 * activity, sets the server reply with answer, and types a query into the search view without
 * submitting it. The home-toolbar tests open HomeActivity, press the search action and start
 * AppSearchActivity from the intent that home started. They then check the request query, the rows
 * shown and what a tap on a row does: open the college, or stay open. The last test uses the
 * chat-bot's UniversalSearchActivity and checks how rows are named when a college has no name.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.util.PreferenceUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The home toolbar's search asks the server for matches; a tapped college opens its detail screen. The chat-bot's
 * college search lists the colleges that match.
 */
public class AppSearchTest extends AppTestCase {

    @Test
    public void aTypedQueryShowsMatchesAndATapOpensTheCollege() throws Exception {
        answer("GET", "/dj-api/v1/app-content-search", "{\"list\":[{\"id\":42,\"title\":\"Coastal Institute of Technology\",\"type\":\"College\"}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        HomeActivity home = start(HomeActivity.class, new Intent());
        // The search screen is reached from the toolbar action, and the intent home starts is
        // passed on unchanged.
        home.findViewById(R.id.action_search).performClick();
        AppSearchActivity search = start(AppSearchActivity.class, nextStarted(home));

        ((SearchView) search.findViewById(R.id.search_view)).setQuery("coastal", false);
        // The query is checked right after typing, before any wait, and must be exactly key then
        // domain; an extra or reordered parameter fails the test.
        assertEquals("key=coastal&domain=3", request("GET", "/dj-api/v1/app-content-search").query);
        waitFor(() -> texts(search).contains("Coastal Institute of Technology"));
        // Title and type must show as adjacent texts, title first.
        assertTrue(texts(search), texts(search).contains("[Coastal Institute of Technology][College]"));

        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The tap goes to the row's container view, not to the row's root view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container_views).performClick();
        Intent college = nextStarted(search);
        assertEquals(CollegeViewActivity.class.getName(), college.getComponent().getClassName());
        // The id 42 from the reply is passed on as the int extra id.
        assertEquals(42, college.getIntExtra("id", 0));
        // A tapped college is saved under app_recent_searches in the preferences.
        assertTrue(PreferenceUtils.getInstance(search).getString("app_recent_searches", "").contains("Coastal Institute"));
    }

    @Test
    public void matchesShowWhenTheAnswerAlsoCarriesACount() throws Exception {
        // Same reply as the first test plus a total_count; the rows must still show in the same
        // way.
        answer("GET", "/dj-api/v1/app-content-search", "{\"total_count\":1,\"list\":[{\"id\":42,\"title\":\"Coastal Institute of Technology\",\"type\":\"College\"}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.action_search).performClick();
        AppSearchActivity search = start(AppSearchActivity.class, nextStarted(home));

        ((SearchView) search.findViewById(R.id.search_view)).setQuery("coastal", false);
        waitFor(() -> texts(search).contains("Coastal Institute of Technology"));
        assertTrue(texts(search), texts(search).contains("[Coastal Institute of Technology][College]"));
    }

    @Test
    public void aTappedMatchWithoutATypeKeepsTheSearchOpen() throws Exception {
        // This match has no type, so it is neither a college nor any other known kind.
        answer("GET", "/dj-api/v1/app-content-search", "{\"list\":[{\"id\":43,\"title\":\"Coastal admissions guide\"}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.action_search).performClick();
        AppSearchActivity search = start(AppSearchActivity.class, nextStarted(home));

        ((SearchView) search.findViewById(R.id.search_view)).setQuery("coastal", false);
        waitFor(() -> texts(search).contains("Coastal admissions guide"));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container_views).performClick();
        // A tap on a match without a type neither finishes the search screen nor is saved among
        // the recent searches.
        assertFalse(search.isFinishing());
        assertFalse(PreferenceUtils.getInstance(search).getString("app_recent_searches", "").contains("Coastal admissions"));
    }

    /** The chat-bot's college search shows each college under its own name: one without a name does not take the one before it. */
    @Test
    public void aCollegeWithoutANameDoesNotShowTheNameBeforeIt() throws Exception {
        // The second college has a null name, so the adapter must not keep the name of the row
        // before it.
        answer("GET", "/dj-api/v1/college-search", "{\"college_list\":[{\"college_nid\":\"7\",\"college_name\":\"Coastal Institute of Technology\"},"
                + "{\"college_nid\":\"8\",\"college_name\":null}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        UniversalSearchActivity search = start(UniversalSearchActivity.class, new Intent().putExtra("domain", 3)
                .putExtra("education_level", 961).putExtra("launch_from", "Search specific college screen"));

        ((SearchView) search.findViewById(R.id.search_view)).setQuery("coastal", false);
        // The college-search path receives the same key and domain query, with the domain taken
        // from the intent's extra of 3.
        assertEquals("key=coastal&domain=3", request("GET", "/dj-api/v1/college-search").query);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Splitting with limit -1 keeps trailing parts, so the number of parts minus one counts
        // the name's occurrences. With two rows and the name shown once there are 2 parts, giving
        // 1; a second row that reused the name would give 2.
        assertEquals(texts(search), 1, texts(search).split("Coastal Institute of Technology", -1).length - 1);
    }
}
