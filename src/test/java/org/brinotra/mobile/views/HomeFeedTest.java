/*
 * Covers the home screen's feed: it is requested after sign-in, shown as widgets, banners and
 * bottom navigation items, and later shown again from the cache. Each test sets the feed reply and
 * then opens home through the home() helper. A second start without signing in again shows the
 * cached feed first, and then the refreshed or failed server reply. Clicks on articles, banners,
 * tiles and navigation items are checked by the screen each one starts and the extras it carries.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.expertchat.activity.ExpertListActivity;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.junit.Test;

/**
 * The home feed comes from the server, is cached in the database and read back on the next start; its banners
 * lead to their screens.
 */
public class HomeFeedTest extends AppTestCase {

    /**
     * The base feed holds one latest_news widget with a single article, one bottom navigation item
     * and the learn flag. Other tests derive their feeds from it with String.replace, either
     * renaming the widget type or inserting a banner key first in the home object.
     */
    private static final String FEED = "{\"home\":{\"widgets\":[{\"widget_type\":\"latest_news\",\"position\":1,\"data\":"
            + "[{\"id\":11,\"exam\":\"JEE Main\",\"title\":\"JEE Main dates are out\",\"article_url\":\"https://news.example/1\",\"updated_timestamp\":1700000000}]}]},"
            + "\"bottom_navigation_controls\":[{\"id\":\"predictors\",\"order\":1,\"title\":\"Predictors\"}],\"is_show_learn_in_navigation\":true}";

    /**
     * Signs in from a splash activity that is built but not created, then starts home. The feed
     * reply must therefore be set before this is called.
     */
    private HomeActivity home() {
        SplashActivity splash = org.robolectric.Robolectric.buildActivity(SplashActivity.class).get();
        signIn(splash, StartTest.USER);
        return start(HomeActivity.class, new Intent());
    }

    @Test
    public void theFeedShowsWidgetsAndTheServersBottomNavigation() throws Exception {
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED);
        HomeActivity home = home();
        // The feed request is read straight after home starts and must carry exam_nids as the
        // string 1.
        assertTrue(request("POST", "/dj-api/v1/get-home-feed-articles").body.contains("\"exam_nids\":\"1\""));
        waitFor(() -> texts(home).contains("JEE Main dates are out"));
        assertTrue(texts(home), texts(home).contains("JEE Main dates are out"));
        BottomNavigationView nav = home.findViewById(R.id.bottom_nav);
        assertEquals("Predictors", nav.getMenu().getItem(0).getTitle().toString());
        // The navigation item's view is looked up by id 0, and clicking it must start the tools
        // home screen.
        nav.findViewById(0).performClick();
        assertEquals(org.brinotra.mobile.views.fragments.ToolsHomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** An article of the news widget opens for the user's domain and level. */
    @Test
    public void aNewsWidgetArticleOpensForTheUsersDomainAndLevel() throws Exception {
        // Only the widget type changes, so the same article is now shown through the news_article
        // widget.
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED.replace("latest_news", "news_article"));
        HomeActivity home = home();
        waitFor(() -> texts(home).contains("JEE Main dates are out"));
        assertTrue(click(home.getWindow().getDecorView(), "JEE Main dates are out"));
        Intent article = next(home, ArticleViewActivity.class);
        assertEquals(PreferenceUtils.getInstance(home).getInt("domain", -1), article.getIntExtra("domain", 0));
        // The article screen gets the user's stored domain and an education_level of 961.
        assertEquals(961, article.getIntExtra("education_level", 0));
    }

    /** The expert-chat banner is the home's way to the paid expert list. */
    @Test
    public void theExpertChatBannerOpensTheExpertList() throws Exception {
        // The banner's image URL is built from the backend.url system property.
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED.replace("{\"home\":{", "{\"home\":{\"banner\":[{\"id\":\"expert_chat\","
                + "\"banner_name\":\"Talk to an expert\",\"banner_imageurl\":\"" + System.getProperty("backend.url") + "/expert.png\"}],"));
        HomeActivity home = home();
        // The banner's name is shown in upper case, so the text is matched as TALK TO AN EXPERT.
        waitFor(() -> texts(home).contains("[TALK TO AN EXPERT]"));
        assertTrue(texts(home), texts(home).contains("[TALK TO AN EXPERT]"));
        assertTrue(click(home.getWindow().getDecorView(), "TALK TO AN EXPERT"));
        Intent experts = next(home, ExpertListActivity.class);
        // The expert list is told it was launched from New Home.
        assertEquals("New Home", experts.getStringExtra("launch_from"));
    }

    /** The banner dots count the banners of the feed shown, also when a refresh brings another number of them. */
    @Test
    public void theBannerDotsFollowTheRefreshedBanners() throws Exception {
        // The banner template takes an id and a name through its two %s slots.
        String banner = "{\"id\":\"%s\",\"banner_name\":\"%s\",\"banner_imageurl\":\"" + System.getProperty("backend.url") + "/b.png\"}";
        String expert = String.format(banner, "expert_chat", "Talk to an expert");
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED.replace("{\"home\":{", "{\"home\":{\"banner\":[" + expert + "],"));
        HomeActivity first = home();
        // The first start caches the feed with one banner; the reply is then changed to two
        // banners for the next start.
        waitFor(() -> texts(first).contains("[TALK TO AN EXPERT]"));
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED.replace("{\"home\":{", "{\"home\":{\"banner\":[" + expert + ","
                + String.format(banner, "ebooks", "E-Books") + "],"));
        // the cached feed shows the one saved banner, then the refresh brings two
        HomeActivity second = start(HomeActivity.class, new Intent());
        ViewPager pager = second.findViewById(R.id.viewPager_banner);
        // The wait ends only once the pager holds the refreshed count of 2. settle then lets
        // pending work finish before the dots are counted.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        settle();
        // There must be one dot per refreshed banner: 2, not the cached count of 1.
        assertEquals(2, ((LinearLayout) second.findViewById(R.id.viewPagerCountDots)).getChildCount());
    }

    @Test
    public void theCachedFeedIsShownWhenTheServerFails() throws Exception {
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED);
        HomeActivity first = home();
        waitFor(() -> texts(first).contains("JEE Main dates are out"));
        // The second start gets a failure reply, so the article can only come from the cache.
        answer("POST", "/dj-api/v1/get-home-feed-articles", "{\"status\":\"fail\"}");
        HomeActivity second = start(HomeActivity.class, new Intent());
        // The test waits for the second feed request so that the failure has been received before
        // the article is checked.
        waitFor(() -> BackendStandIn.requests().stream().filter(r -> r.path.endsWith("get-home-feed-articles")).count() == 2);
        waitFor(() -> texts(second).contains("JEE Main dates are out"));
        assertTrue(texts(second), texts(second).contains("JEE Main dates are out"));
    }

    @Test
    public void aLongFormWithoutLeadsOpensTheCollegePreferences() throws Exception {
        answer("POST", "/dj-api/v1/get-home-feed-articles", FEED);
        // A long-form status with leads_created false and ask_for_idp true is what sends the user
        // to the college preferences.
        answer("GET", "/dj-api/v1/long-form-status", "{\"leads_created\":false,\"ask_for_idp\":true}");
        HomeActivity home = home();
        Intent[] next = new Intent[1];
        // Other screens may be started first, so the wait repeats until the preferences screen is
        // the one started.
        waitFor(() -> (next[0] = nextStarted(home)) != null && next[0].getComponent().getClassName().equals(ExamCountryInterestActivity.class.getName()));
        assertEquals(ExamCountryInterestActivity.class.getName(), next[0].getComponent().getClassName());
        // The preferences screen is opened with a screen_name of 1011.
        assertEquals(1011, next[0].getIntExtra("screen_name", 0));
    }

    /** The Explore e-books tile of a user without a companion opens the companion landing. */
    @Test
    public void theEbooksTileWithoutACompanionOpensTheCompanionLanding() throws Exception {
        // This feed holds only a navigator widget, with no banners and no bottom navigation.
        answer("POST", "/dj-api/v1/get-home-feed-articles", "{\"home\":{\"widgets\":[{\"widget_type\":\"navigator\",\"position\":1,"
                + "\"data\":[{\"id\":\"ebooks\",\"title\":\"E-Books\",\"order\":1}]}]}}");
        HomeActivity home = home();
        waitFor(() -> texts(home).contains("[E-Books]"));
        assertTrue(click(home.getWindow().getDecorView(), "E-Books"));
        next(home, CompanionLandingActivity.class);
    }
}
