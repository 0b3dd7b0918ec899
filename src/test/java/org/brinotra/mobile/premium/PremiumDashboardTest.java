/*
 * Drives the home screen, its navigation drawer and the premium screens through sign-in and
 * registered backend replies, checking what each screen requests and shows. drawerAfterFeed does
 * the sign-in and the two home launches that both drawer tests need, and group finds a drawer
 * entry by its title. The two drawer tests differ only in the purchase flag of the feed reply. The
 * third test starts a premium story directly and follows one of its categories into a list that
 * must survive recreation.
 */
package org.brinotra.mobile.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.premium.article.activities.ArticleDetailsActivity;
import org.brinotra.mobile.premium.article.activities.ArticleListActivity;
import org.brinotra.mobile.premium.home.dashboard.PremiumDashboardActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.HomeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The drawer offers the Premium Dashboard only when the home feed says premium was bought; it gets a token, then shows its tabs. */
public class PremiumDashboardTest extends AppTestCase {

    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961}}";

    /** Home is opened twice: its feed stores the premium flag, and the next home's drawer reads it. */
    private ExpandableListView drawerAfterFeed(boolean purchased) throws Exception {
        // Registered before sign-in and the first Home so it is already in place when Home asks
        // for its feed. purchased is spliced in as a bare JSON boolean, giving
        // {"is_premium_purchased":true} or false.
        answer("POST", "/dj-api/v1/get-home-feed-articles", "{\"is_premium_purchased\":" + purchased + "}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), USER);
        HomeActivity first = start(HomeActivity.class, new Intent());
        request("POST", "/dj-api/v1/get-home-feed-articles");
        // Waits for the key to exist rather than for a value, so the false case is covered too.
        // Without this wait the second Home could build its drawer before the flag is stored.
        waitFor(() -> PreferenceUtils.getInstance(first).contains("is_premium_purchased"));
        ExpandableListView drawer = start(HomeActivity.class, new Intent()).findViewById(R.id.navList);
        waitFor(() -> drawer.getExpandableListAdapter() != null);
        return drawer;
    }

    /**
     * Returns the index of the first group whose text equals title, or -1 when none does.
     * String.valueOf turns a null group into the text null instead of throwing. For groups Home,
     * Colleges, Premium Dashboard it returns 2.
     */
    private static int group(ExpandableListView drawer, String title) {
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++)
            if (title.equals(String.valueOf(adapter.getGroup(i)))) return i;
        return -1;
    }

    @Test
    public void withoutPremiumTheDrawerHasNoPremiumDashboard() throws Exception {
        ExpandableListView drawer = drawerAfterFeed(false);
        // Guards the next check, because an empty drawer would also give -1 without proving that
        // the entry is hidden.
        assertTrue(drawer.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(-1, group(drawer, "Premium Dashboard"));
    }

    @Test
    public void aPremiumUserOpensTheDashboardWhichGetsATokenThenShowsTabs() throws Exception {
        ExpandableListView drawer = drawerAfterFeed(true);
        int premium = group(drawer, "Premium Dashboard");
        assertTrue(premium >= 0);
        // performItemClick takes a flat list position, so the group index is packed and then
        // converted. The two differ once earlier groups are expanded and their children take up
        // rows.
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(premium)), 0);
        Intent next = nextStarted((android.app.Activity) drawer.getContext());
        assertEquals(PremiumDashboardActivity.class.getName(), next.getComponent().getClassName());
        answer("GET", "/api/1/token-extraction", "{\"data\":{\"http_auth\":\"Token p1\"}}");
        PremiumDashboardActivity dashboard = start(PremiumDashboardActivity.class, next);
        request("GET", "/api/1/token-extraction");
        waitFor(() -> texts(dashboard).contains("Premium Stories"));
        // The http_auth value is stored as it came, prefix included: Token p1 in, Token p1 out.
        assertEquals("Token p1", PreferenceUtils.getInstance(dashboard).getString("premium_token", null));
        assertTrue(texts(dashboard), texts(dashboard).contains("Premium Stories") && texts(dashboard).contains("Premium Webinars")
                && texts(dashboard).contains("Resources"));
        assertFalse(dashboard.isFinishing());
    }

    /**
     * A premium story names the one speaker of the webinar that it recommends; a category tapped there opens its list:
     * an empty one says so, and the list outlives a rotation.
     */
    @Test
    public void aStoryNamesItsWebinarSpeakerAndItsEmptyCategorySaysSoAfterARotation() throws Exception {
        answer("GET", "/api/1/submenu", "{\"result\":true,\"data\":[{\"id\":4,\"name\":\"Exams\",\"slug\":\"exams\",\"show_on_frontend\":1}]}");
        // An empty page with totalRows 0, so the list has nothing to show but its empty message.
        answer("GET", "/api/1/premium-category", "{\"data\":{\"articles\":{\"current\":1,\"itemsOnPage\":10,\"totalRows\":0,\"results\":[]}}}");
        answer("GET", "/api/1/keyword-service/content-recommendation/", "{\"data\":{\"recommendation_list\":[{\"object_type\":\"webinar\","
                + "\"object_content\":{\"id\":8,\"slug\":\"counselling\",\"title\":\"Counselling rounds\",\"status\":2,\"end_date_formatted\":\"\","
                + "\"webinar_speakers\":[{\"id\":3,\"name\":\"Ravi Rao\",\"designation\":\"Mentor\"}]}}]}}");
        ArticleDetailsActivity story = start(ArticleDetailsActivity.class,
                new Intent().putExtra("slug", "cutoffs").putExtra("id", 12).putExtra("category", "Results"));
        waitFor(() -> texts(story).contains("Exams") && texts(story).contains("Counselling rounds"));
        assertTrue(texts(story), texts(story).contains("[Ravi Rao ( Mentor )]"));
        assertTrue(texts(story), click(story.getWindow().getDecorView(), "Exams"));
        // Built through a controller instead of start so that the same list can be recreated
        // below. list.get() is called inside every check because recreate replaces the instance.
        ActivityController<ArticleListActivity> list = Robolectric.buildActivity(ArticleListActivity.class,
                next(story, ArticleListActivity.class)).setup();
        // The request carries the category's slug, not its display name.
        assertTrue(request("GET", "/api/1/premium-category").query.contains("slug=exams"));
        waitFor(() -> texts(list.get()).contains("No article found"));
        assertTrue(texts(list.get()), texts(list.get()).contains("No article found"));
        list.recreate();
        waitFor(() -> texts(list.get()).contains("No article found"));
        assertTrue(texts(list.get()), texts(list.get()).contains("Exams") && texts(list.get()).contains("No article found"));
    }
}
