/*
 * Checks the college insights screen. College-view answers with an insights menu entry, and the
 * page's popup menu opens CollegeInsightActivity. That screen asks college-insight for the
 * college's old_nid and renders the figures filed under the same key. ShadowPopupMenu gives access
 * to the popup the menu button showed, and performIdentifierAction fires its entry.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/** The college page's menu opens the insights, which college-insight fills with the college's student figures. */
public class CollegeInsightTest extends AppTestCase {

    @Test
    public void theMenuOpensTheCollegesInsights() throws Exception {
        answer("POST", "/dj-api/v1/college-view", "{\"id\":42,\"old_nid\":420,\"college_name\":\"Coastal Institute of Technology\","
                + "\"menu\":{\"insights\":\"Insights\"}}");
        // Figures are keyed by "420", the old_nid of the college-view reply. Only 12th-class board
        // marks are given, with none for the 10th class.
        answer("POST", "/dj-api/v1/college-insight", "{\"insights\":{\"420\":{\"gender_ratio\":\"3:2\",\"average_age_male\":\"21\","
                + "\"average_age_female\":\"20\",\"geographical_diversity\":{\"Goa\":\"60\",\"Kerala\":\"40\"},"
                + "\"top_following_states\":{\"Karnataka\":\"55\",\"Punjab\":\"0\"},"
                + "\"academic_performance_of_12th\":{\"CBSE\":{\"90-100\":\"30\",\"80-90\":\"50\"}}}}}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), StartTest.USER);
        CollegeViewActivity college = start(CollegeViewActivity.class, new Intent().putExtra("nid", -1).putExtra("id", 42)
                .putExtra("domain", 3).putExtra("education_level", 961));
        // Waits for the menu frame to show, which happens once the college reply is in.
        waitFor(() -> college.findViewById(R.id.frame_menu).isShown());
        college.findViewById(R.id.imgView_btn_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Insights", menu.getMenu().getItem(0).getTitle().toString());
        // Fires the menu item whose id is 0, with no flags.
        menu.getMenu().performIdentifierAction(0, 0);
        Intent intent = nextStarted(college);
        assertEquals(CollegeInsightActivity.class.getName(), intent.getComponent().getClassName());

        CollegeInsightActivity insights = start(CollegeInsightActivity.class, intent);
        String body = request("POST", "/dj-api/v1/college-insight").body;
        // domain 3 from the extras, and nids is the old_nid as a string rather than the id 42.
        assertTrue(body, body.contains("\"domain\":3,\"nids\":\"420\""));
        // gender_ratio "3:2" is shown spaced as 3 : 2.
        waitFor(() -> texts(insights).contains("3 : 2"));
        String texts = texts(insights);
        // The ages 21 and 20 appear as sent, and Goa and Kerala are listed under where the
        // students come from.
        assertTrue(texts, texts.contains("[55%][Karnataka][N/A][Gender ratio (Male : Female)][3 : 2][Average age (years)][Male][21][Female][20]"
                + "[Where the students come from][Goa][Kerala][12th board marks][CBSE]"));
        // no 10th-class figures: that chart is hidden, the 12th-class one shows
        assertEquals(View.VISIBLE, insights.findViewById(R.id.twelfthChart).getVisibility());
        assertEquals(View.GONE, insights.findViewById(R.id.tenthChart).getVisibility());
    }
}
