/*
 * Follows the Learn deep link from a signed-in session to the Learn dashboard. It checks that the
 * request for the exam list carries the token from Learn's own login reply rather than the sign-in
 * token.
 */
package org.brinotra.mobile.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.prepare.dashboard.view.LearnDashboardActivity;
import org.junit.Test;

/** The learn?type=dashboard link opens Learn, which signs the user in there and asks for their exams with that token. */
public class LearnDashboardActivityTest extends AppTestCase {

    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961}}";

    @Test
    public void theLearnLinkSignsInOnLearnAndListsTheExams() throws Exception {
        answer("POST", "/api/1/user-login/", "{\"result\":true,\"data\":{\"id\":55,\"name\":\"Asha\",\"token\":\"lt1\"}}");
        answer("POST", "/api/1/user-spg-list/", "{\"result\":true,\"data\":[{\"id\":3,\"name\":\"JEE Main 2025\",\"exam\":{\"id\":11,\"name\":\"JEE Main\",\"parent_exam\":{\"id\":1,\"name\":\"JEE\",\"short_name\":\"JEE\"}}}]}");
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        // The first link activity only carries the sign-in; the second, started with the Learn
        // link, decides which screen comes next.
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://learn?type=dashboard")));
        Intent next = nextStarted(link);
        assertEquals(LearnDashboardActivity.class.getName(), next.getComponent().getClassName());
        LearnDashboardActivity learn = start(LearnDashboardActivity.class, next);
        // Learn's login request comes first, and its reply token lt1 is what the next request must
        // present.
        request("POST", "/api/1/user-login/");
        String headers = String.valueOf(request("POST", "/api/1/user-spg-list/").headers.get("Authorization"));
        // Token t1 from the sign-in payload would fail here; only lt1 passes.
        assertTrue(headers, headers.contains("Token lt1"));
        waitFor(() -> texts(learn).contains("JEE Main 2025"));
        assertTrue(texts(learn), texts(learn).contains("JEE Main 2025") && texts(learn).contains("Unlock your complete preparation for JEE"));
    }
}
