/*
 * Builds the home screen from a feed with companion_status true and is_premium_purchased false. It
 * reads the drawer's group titles from the ExpandableListView adapter and clicks the BTech
 * Companion group.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The drawer's entries follow the home feed's flags; a companion that was not bought opens its landing page. */
public class NavigationDrawerTest extends AppTestCase {

    @Test
    public void anOfferedCompanionThatWasNotBoughtOpensItsLandingPage() throws Exception {
        answer("POST", "/dj-api/v1/get-home-feed-articles", "{\"home\":{\"widgets\":[{\"widget_type\":\"latest_news\",\"position\":1,"
                + "\"data\":[{\"id\":11,\"title\":\"News\"}]}]},\"companion_status\":true,\"is_premium_purchased\":false}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        HomeActivity home = start(HomeActivity.class, new Intent());
        ExpandableListView nav = home.findViewById(R.id.navList);
        // The drawer's adapter is set only after start, so the test waits for it before reading
        // the groups.
        waitFor(() -> nav.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = nav.getExpandableListAdapter();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) entries.add((String) adapter.getGroup(i));
        assertTrue(entries.toString(), entries.contains("BTech Companion") && entries.contains("Predictors"));
        // With is_premium_purchased false, Premium Dashboard stays out of the drawer.
        assertFalse(entries.toString(), entries.contains("Premium Dashboard"));
        int group = entries.indexOf("BTech Companion");
        // performItemClick takes a flat position in which the header views come before the groups,
        // so the header count is added. The id argument is the group index.
        nav.performItemClick(null, group + nav.getHeaderViewsCount(), group);
        assertEquals(CompanionLandingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
