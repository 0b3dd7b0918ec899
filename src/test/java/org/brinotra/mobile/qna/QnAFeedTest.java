/*
 * Covers the QnA list and topic screens. Deep links of type qnafeed and topic must open
 * QnAListActivity and request topic-detail with the matching query. A feed whose items include an
 * unknown kind must still show its questions. Follow requests still running must stop when the
 * feed is destroyed. TopicViewActivity must keep its recommendation rows and question rows
 * consistent when a topic is joined, when the last question is unpublished and after the activity
 * is recreated. deepLink signs in and returns the launched intent, which each test starts itself.
 */
package org.brinotra.mobile.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.qna.views.QnAListActivity;
import org.brinotra.mobile.views.TopicViewActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The QnA feed and a topic's questions, opened by their deep links. */
public class QnAFeedTest extends AppTestCase {

    /**
     * Session shared with QuestionDetailTest, where uid 7 is the signed-in user and level 961 is
     * what the companion test counts on.
     */
    static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961}}";

    /**
     * Signs in on a first start of the link screen, then starts it again with the link. The class
     * assertion makes each caller fail at once if the link routes anywhere but the QnA list.
     */
    private Intent deepLink(String uri) {
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        Intent next = nextStarted(link);
        assertEquals(QnAListActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theFeedLinkShowsTheFeedQuestions() throws Exception {
        answer("GET", "/dj-api/v1/qna/topic-detail", "{\"result\":true,\"data\":[{\"type\":\"question\",\"details\":"
                + "{\"question_id\":11,\"title\":\"Which branch suits me best?\",\"user_name\":\"Ravi\"}},"
                + "{\"type\":\"topic\",\"details\":{\"id\":5,\"name\":\"JEE Main\",\"entity_type\":\"exam\"}}]}");
        QnAListActivity feed = start(QnAListActivity.class, deepLink("app://qna?type=qnafeed"));
        // The feed asks topic-detail with state=all_question; the query is checked before waiting
        // for the rows.
        assertTrue(request("GET", "/dj-api/v1/qna/topic-detail").query.contains("state=all_question"));
        waitFor(() -> texts(feed).contains("Which branch suits me best?"));
        assertTrue(texts(feed), texts(feed).contains("Which branch suits me best?"));
        assertTrue(texts(feed), texts(feed).contains("JEE Main"));
    }

    @Test
    public void aFeedItemOfAnotherKindIsLeftOut() throws Exception {
        // A poll item leads the list, and one question gives its details before its type; the test
        // passes only if the last question still reaches the screen.
        answer("GET", "/dj-api/v1/qna/topic-detail", "{\"result\":true,\"data\":[{\"type\":\"poll\",\"details\":{\"id\":3}},"
                + "{\"details\":{\"question_id\":13,\"title\":\"Is coaching needed for JEE?\"},\"type\":\"question\"},"
                + "{\"type\":\"question\",\"details\":{\"question_id\":11,\"title\":\"Which branch suits me best?\"}}]}");
        QnAListActivity feed = start(QnAListActivity.class, deepLink("app://qna?type=qnafeed"));
        waitFor(() -> texts(feed).contains("Which branch suits me best?"));
        assertTrue(texts(feed), texts(feed).contains("Which branch suits me best?"));
    }

    @Test
    public void closingTheFeedCancelsEveryFollowStillRunning() throws Exception {
        answer("GET", "/dj-api/v1/qna/topic-detail", "{\"result\":true,\"data\":[{\"type\":\"topic\",\"details\":{\"id\":5,"
                + "\"name\":\"JEE Main\",\"entity_type\":\"exam\"}},{\"type\":\"topic\",\"details\":{\"id\":6,\"name\":\"NEET\",\"entity_type\":\"exam\"}}]}");
        // Built through a controller instead of start, so the test can drive pause, stop and
        // destroy itself later.
        ActivityController<QnAListActivity> feed = Robolectric.buildActivity(QnAListActivity.class, deepLink("app://qna?type=qnafeed")).setup();
        waitFor(() -> texts(feed.get()).contains("NEET"));
        ArrayList<View> follows = new ArrayList<>();
        // Both topics' Follow buttons are collected from the list by their text.
        feed.get().findViewById(R.id.recycler_view).findViewsWithText(follows, "Follow", View.FIND_VIEWS_WITH_TEXT);
        follows.get(0).performClick();
        follows.get(1).performClick();
        // neither follow is answered yet (each is asked once more after 2 s) when the feed is closed
        waitFor(() -> followRequests() == 2);
        feed.pause().stop().destroy();
        // The count is taken right after destroy and compared again 3 s later, past the 2 s retry.
        // A retry that outlived the close would raise the count.
        long asked = followRequests(), end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() >= end);
        assertEquals(asked, followRequests());
    }

    private static long followRequests() {
        // Counts every recorded call to topic-follow, retries included.
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/dj-api/v1/qna/topic-follow")).count();
    }

    @Test
    public void theTopicLinkAsksForThatTopic() throws Exception {
        answer("GET", "/dj-api/v1/qna/topic-detail", "{\"result\":true,\"data\":[{\"type\":\"question\",\"details\":"
                + "{\"question_id\":12,\"title\":\"Is the JEE syllabus changing?\"}}]}");
        QnAListActivity topic = start(QnAListActivity.class, deepLink("app://qna?type=topic&id=5"));
        String query = request("GET", "/dj-api/v1/qna/topic-detail").query;
        // A topic link asks with entity_type=keyword and the link's id as entity_id.
        assertTrue(query, query.contains("entity_type=keyword") && query.contains("entity_id=5"));
        waitFor(() -> texts(topic).contains("Is the JEE syllabus changing?"));
        assertTrue(texts(topic), texts(topic).contains("Is the JEE syllabus changing?"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // the topics card comes below the topic's questions
    public void joiningOneOfSixRecommendedTopicsKeepsTheFiveRowsInStep() throws Exception {
        // Six similar topics with ids 31 to 36, named Topic 1 to Topic 6, each with 4 followers.
        StringBuilder topics = new StringBuilder();
        for (int i = 1; i <= 6; i++)
            topics.append(i > 1 ? "," : "").append("{\"topic_id\":\"").append(30 + i).append("\",\"topic_name\":\"Topic ").append(i)
                    .append("\",\"followers\":4}");
        answer("POST", "/dj-api/v1/qna-data-list", "{\"topic_view\":{\"nid\":\"5\",\"title\":\"JEE Main\",\"questions\":1},"
                + "\"total_record\":1,\"per_page_record\":10,\"data\":[{\"nid\":12,\"status\":1,\"title\":\"Is the JEE syllabus changing?\"}],"
                + "\"similar_topic\":{\"type\":\"similar\",\"topics\":[" + topics + "]}}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), USER);
        // Started directly with topic_nid 5, which matches the nid of topic_view in the reply.
        TopicViewActivity topic = start(TopicViewActivity.class, new Intent().putExtra("topic_nid", 5));
        waitFor(() -> texts(topic).contains("[Topic 1]"));
        RecyclerView.Adapter<?> cards = ((RecyclerView) topic.findViewById(R.id.listRecommendations)).getAdapter();
        int[] told = {cards.getItemCount()}; // the row count that the list is told of
        // Starting from the count at this moment, inserts are added and removals subtracted, so
        // told tracks what the adapter announced rather than what it holds.
        cards.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // The request lookup right after the tap confirms that follow-topic was posted before the
        // counts are read.
        topic.findViewById(R.id.txtFollow).performClick();
        request("POST", "/dj-api/v1/follow-topic");
        // Six rows become five. Both the adapter's own count and the announced total must be 5, so
        // a removal left unannounced, or announced twice, fails one of the two checks.
        assertEquals(5, cards.getItemCount());
        assertEquals(5, told[0]);
    }

    /** A question no longer published, scrolled to at the end of a topic's list, shows nothing of the questions above it. */
    @Test
    public void anUnpublishedQuestionShowsNoneOfTheQuestionsAboveIt() throws Exception {
        StringBuilder questions = new StringBuilder();
        // Twelve questions with ids 101 to 112; all have status 1 except the twelfth, which has
        // status 0.
        for (int i = 1; i <= 12; i++)
            questions.append(i > 1 ? "," : "").append("{\"nid\":").append(100 + i).append(",\"status\":").append(i < 12 ? 1 : 0)
                    .append(",\"title\":\"Question ").append(i).append("\"}");
        answer("POST", "/dj-api/v1/qna-data-list", "{\"topic_view\":{\"nid\":\"5\",\"title\":\"JEE Main\",\"questions\":12},"
                + "\"total_record\":12,\"per_page_record\":12,\"data\":[" + questions + "]}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), USER);
        TopicViewActivity topic = start(TopicViewActivity.class, new Intent().putExtra("topic_nid", 5));
        waitFor(() -> texts(topic).contains("[Question 1]"));
        RecyclerView list = topic.findViewById(R.id.notifying_recycler_view);
        // A large scroll brings the end of the list into view, and the wait holds until position
        // 12 has been laid out.
        list.scrollBy(0, 100000);
        waitFor(() -> list.findViewHolderForAdapterPosition(12) != null);
        View card = list.findViewHolderForAdapterPosition(12).itemView;
        // The card at position 12 is where the unpublished question lands, so any question title
        // on it would come from one of the rows above.
        assertFalse(texts(card), texts(card).contains("Question"));
    }

    @Test
    public void aTopicTurnedSidewaysStillListsItsQuestions() throws Exception {
        answer("POST", "/dj-api/v1/qna-data-list", "{\"topic_view\":{\"nid\":\"5\",\"title\":\"JEE Main\",\"questions\":1},"
                + "\"total_record\":1,\"per_page_record\":10,\"data\":[{\"nid\":12,\"status\":1,\"title\":\"Is the JEE syllabus changing?\"}]}");
        signIn(start(ParseDeepLinkActivity.class, new Intent()), USER);
        // as a recommended topic card opens it, then the device is turned
        ActivityController<TopicViewActivity> topic = Robolectric.buildActivity(TopicViewActivity.class,
                new Intent().putExtra("topic_nid", 5)).setup();
        waitFor(() -> texts(topic.get()).contains("Is the JEE syllabus changing?"));
        // recreate runs the teardown and rebuild of a configuration change; the second wait
        // requires the rebuilt activity to show the question again.
        topic.recreate();
        waitFor(() -> texts(topic.get()).contains("Is the JEE syllabus changing?"));
        assertTrue(texts(topic.get()), texts(topic.get()).contains("Is the JEE syllabus changing?"));
    }
}
