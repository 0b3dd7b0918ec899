/*
 * Drives question asking from the ask deep link. ask signs in, follows the link, types the
 * question and presses submit, and each test then checks what was sent and which screen came next.
 * The reply's is_tagged flag decides between the question details and the topic search, and a
 * short question is turned away before any request is made.
 */
package org.brinotra.mobile.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.qna.views.AskQuestionActivity;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.qna.views.SearchKeywordActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Asking a question from the deep link qna?type=ask, then tagging it with topics. */
public class AskQuestionTest extends AppTestCase {

    /**
     * 47 characters, above the 30 that the short-question test is held to.
     */
    private static final String QUESTION = "Which colleges accept a JEE Main rank of 20000?";

    private AskQuestionActivity ask(String question) {
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, QnAFeedTest.USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://qna?type=ask")));
        Intent next = nextStarted(link);
        // Fails early if the link leads anywhere but the ask screen.
        assertEquals(AskQuestionActivity.class.getName(), next.getComponent().getClassName());
        AskQuestionActivity ask = start(AskQuestionActivity.class, next);
        ((EditText) ask.findViewById(R.id.edt_question)).setText(question);
        ask.findViewById(R.id.button_submit).performClick();
        return ask;
    }

    @Test
    public void aTaggedQuestionIsPostedAndOpened() throws Exception {
        answer("POST", "/dj-api/v1/qna/question", "{\"result\":true,\"message\":\"Question posted\",\"id\":21,"
                + "\"title\":\"" + QUESTION + "\",\"is_tagged\":true}");
        AskQuestionActivity ask = ask(QUESTION);
        String body = request("POST", "/dj-api/v1/qna/question").body;
        // A new question goes out with id 0 and source_page home next to its title.
        assertTrue(body, body.contains("\"title\":\"" + QUESTION + "\"") && body.contains("\"id\":0")
                && body.contains("\"source_page\":\"home\""));
        // is_tagged true in the reply leads to the question's details.
        Intent next = next(ask);
        assertEquals(QuesDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aQuestionUnder30CharactersIsNotSent() {
        // Even with its padding this is 26 characters, or 22 once trimmed, so it is rejected
        // either way.
        AskQuestionActivity ask = ask("  Which college is best?  ");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Question must be 30 character.", ShadowToast.getTextOfLatestToast());
        // No reply was registered in this test, and no request reached the backend at all, sign-in
        // included.
        assertTrue(BackendStandIn.requests().isEmpty());
    }

    @Test
    public void anUntaggedQuestionGoesToTopicSearch() throws Exception {
        answer("POST", "/dj-api/v1/qna/question", "{\"result\":true,\"message\":\"Question posted\",\"id\":22,"
                + "\"title\":\"" + QUESTION + "\",\"is_tagged\":false}");
        answer("GET", "/dj-api/v1/qna/topic_search", "{\"result\":true,\"data\":[{\"keyword\":\"JEE Main Counselling\","
                + "\"question\":\"JEE Main Counselling\",\"entity_type\":\"exam\",\"entity_id\":3,\"id\":3}]}");
        AskQuestionActivity ask = ask(QUESTION);
        Intent next = next(ask);
        // is_tagged false sends the user to tag the question through topic search.
        assertEquals(SearchKeywordActivity.class.getName(), next.getComponent().getClassName());
        SearchKeywordActivity search = start(SearchKeywordActivity.class, next);
        ((TextView) search.findViewById(R.id.edt_topic)).setText("JEE");
        // Typing into the topic field is enough to send the search; no button is pressed.
        assertTrue(request("GET", "/dj-api/v1/qna/topic_search").query.contains("JEE"));
        waitFor(() -> texts(search).contains("JEE Main Counselling"));
        assertTrue(texts(search), texts(search).contains("JEE Main Counselling"));
    }
}
