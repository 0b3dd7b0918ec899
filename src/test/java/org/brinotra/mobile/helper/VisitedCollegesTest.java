/*
 * Checks that the deep link college?type=user_college opens the user's visited colleges. The list
 * must be fetched from visited-college with the signed-in user's education level from the first
 * page, and must show its title and the record count.
 */
package org.brinotra.mobile.helper;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.college.CollegeListTest;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.views.SplashActivity;
import org.brinotra.mobile.widgets.engUgCollegeWidget.VisitedShortListedCollegesActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's colleges (deep link college?type=user_college) come from visited-college. */
public class VisitedCollegesTest extends AppTestCase {

    @Test
    public void theUsersVisitedCollegesAreListed() throws Exception {
        // total_record 1 is what the screen turns into "1 Colleges".
        answer("GET", "/dj-api/v1/visited-college", "{\"total_record\":1,\"per_page_record\":10,\"college\":[{\"id\":42,"
                + "\"name\":\"Coastal Institute of Technology\",\"exams\":\"JEE Main\"}]}");
        signIn(Robolectric.buildActivity(SplashActivity.class).get(), CollegeListTest.USER);
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://college?type=user_college")));
        VisitedShortListedCollegesActivity visited = start(VisitedShortListedCollegesActivity.class, nextStarted(link));
        String query = request("GET", "/dj-api/v1/visited-college").query;
        // The link carries no education level, so 961 must come from the signed-in user. Paging
        // starts at 0.
        assertTrue(query, query.contains("education_level=961") && query.contains("page=0"));
        waitFor(() -> texts(visited).contains("Coastal Institute of Technology"));
        // The title and the count are checked as whole shown texts.
        assertTrue(texts(visited), texts(visited).contains("[My Colleges]") && texts(visited).contains("[1 Colleges]"));
    }
}
