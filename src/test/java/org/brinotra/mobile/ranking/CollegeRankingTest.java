/*
 * Checks that the rankings screen first reads its filter and then posts ranking_list with the
 * domain and education level from its intent, page 1 and the filter's query_str.
 */
package org.brinotra.mobile.ranking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.college.CollegeListTest;
import org.brinotra.mobile.ranking.activities.CRListActivity;
import org.brinotra.mobile.views.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The rankings screen reads its filter, then asks ranking_list with the filter's query and lists the ranked colleges. */
public class CollegeRankingTest extends AppTestCase {

    @Test
    public void theRankedCollegesOfTheServerAreListed() throws Exception {
        // Both replies are set before the screen starts, since it asks for the filter and then the
        // list as it opens.
        answer("GET", "/dj-api/v1/ranking/filter", "{\"query_str\":\"stream=engineering\"}");
        answer("POST", "/dj-api/v1/college-ranking/ranking_list", "{\"colleges_list\":{\"total_record\":\"1\",\"per_page_record\":10,"
                + "\"year\":{\"a\":\"2024\"},\"selected_year\":\"2024\",\"college_detail\":[{\"college_id\":42,"
                + "\"college_name\":\"Coastal Institute of Technology\",\"nirf_rank\":\"12\"}]}}");
        // signIn only needs an activity, so a Splash activity is built without being started.
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), CollegeListTest.USER);
        // the extras that the drawer's College Ranking passes
        CRListActivity ranking = start(CRListActivity.class, new Intent().putExtra("domain", 3).putExtra("education_level", 961));
        String body = request("POST", "/dj-api/v1/college-ranking/ranking_list").body;
        // The body is compared whole, so key order and the absence of any other key are checked
        // too.
        assertTrue(body, body.equals("{\"domain\":3,\"education_level\":961,\"page\":1,\"query_str\":\"stream=engineering\"}"));
        waitFor(() -> texts(ranking).contains("Coastal Institute of Technology"));
        // The total, sent as the string "1", must show as the count line.
        assertTrue(texts(ranking), texts(ranking).contains("[1 of 1 colleges]"));
    }
}
