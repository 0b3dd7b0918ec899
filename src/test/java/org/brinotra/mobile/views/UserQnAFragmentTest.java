package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.junit.Test;

/** My QnA card on the dashboard (a qna deep link of another type opens the dashboard), and the list it opens. */
public class UserQnAFragmentTest extends AppTestCase {

    @Test
    public void theDashboardShowsMyQnACountsAndOpensMyQuestions() throws Exception {
        answer("GET", "/dj-api/v1/qna/dashboard", "{\"result\":true,\"data\":{\"asked_question\":3,\"answer_later\":1,\"answer_given\":2,\"badges\":2}}");
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, StartTest.USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://qna?type=dashboard")));
        Intent next = nextStarted(link);
        assertEquals(UserDashboardActivity.class.getName(), next.getComponent().getClassName());
        Activity dashboard = start(UserDashboardActivity.class, next);
        // The returned request is not used; this test checks the counts rendered from the answer
        // below.
        request("GET", "/dj-api/v1/qna/dashboard");
        waitFor(() -> texts(dashboard).contains("3 Asked"));
        // Each count comes from a field of the answer: asked_question 3 gives "3 Asked",
        // answer_later 1 gives "1 Answer Later" and answer_given 2 gives "2 Given". The badges
        // count is not checked.
        assertTrue(texts(dashboard), texts(dashboard).contains("3 Asked") && texts(dashboard).contains("1 Answer Later")
                && texts(dashboard).contains("2 Given"));
        dashboard.findViewById(R.id.text_2).performClick();
        Intent list = nextStarted(dashboard);
        assertEquals(QnAListActivity.class.getName(), list.getComponent().getClassName());
        // The state extra carries the same name as the JSON count field, asked_question.
        assertEquals("asked_question", list.getStringExtra("key.state"));
    }
}
