/*
 * Feeds a push message to FcmListenerService, opens NotificationBellActivity, and taps the stored
 * notification to start AnswerDetailActivity for answer 77. The helper runs twice: once with the
 * reply ready, and once with no reply for the first load, in which case the error button shows and
 * a click on it after the reply is set loads the answer. Both runs then upvote through
 * vote-content, try to post an empty comment, post a real one, and hand PostCommentActivity's
 * result back so the detail screen lists the new comment.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.services.FcmListenerService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * An answer pushed through FCM is stored and listed in the bell; a tap opens that answer with its comments (also
 * after a failed load and Retry), where it is upvoted and commented on: the posted comment is then listed.
 */
@Config(qualifiers = "h1200dp") // the second comment comes below the answer's header row, past the default 470-pixel screen
public class NotificationBellTest extends AppTestCase {

    /**
     * Answer 77 to question 31 with two comments. The upvote of 3 becomes 4 through the vote reply
     * below, and the second comment's text is what the load waits for.
     */
    private static final String ANSWER = "{\"answer_status\":1,\"total_record\":2,\"per_page_record\":10,\"answer_detail\":{"
            + "\"answer_id\":77,\"question_id\":31,\"question_title\":\"Which branch has the best labs?\",\"uid\":9,"
            + "\"user_name\":\"Meera\",\"answer_desc\":\"Mechanical, with its new robotics lab.\",\"upvote\":3,\"comments\":2,"
            + "\"answer_status\":1},\"comment_list\":[{\"comment_id\":5,\"uid\":4,\"user_name\":\"Kiran\",\"comment_desc\":"
            + "\"The robotics lab is open to all.\",\"comment_timestamp\":1700000000},{\"comment_id\":6,\"uid\":5,"
            + "\"user_name\":\"Asha\",\"comment_desc\":\"Civil has a good one too.\",\"comment_timestamp\":1700000100}]}";

    @Test
    public void aPushedAnswerIsListedAndOpens() throws Exception {
        opensThePushedAnswer(false);
    }

    @Test
    public void aFailedAnswerIsShownAfterRetry() throws Exception {
        opensThePushedAnswer(true);
    }

    private void opensThePushedAnswer(boolean failFirst) throws Exception {
        // Calling onMessageReceived directly stores the notification, and the nt text becomes the
        // row title in the bell.
        Robolectric.setupService(FcmListenerService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("action_type", "answer").addData("question_nid", "31").addData("answer_nid", "77")
                .addData("nt", "Meera answered \"Which branch has the best labs?\"").build());
        // as the home menu's bell opens it
        NotificationBellActivity bell = start(NotificationBellActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        assertTrue(texts(bell), texts(bell).contains("[Meera answered \"Which branch has the best labs?\"]"));

        RecyclerView list = bell.findViewById(R.id.notification_list_recyclerView);
        // The bell list is filled from the stored message, so the row at position 0 is the pushed
        // answer.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title).performClick();
        Intent next = nextStarted(bell);
        assertEquals(AnswerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("ans_nid", 0));

        // In the retry run no reply is set yet, so the first load fails and shows the error
        // button.
        if (!failFirst) answer("POST", "/dj-api/v1/qna-data-list", ANSWER);
        AnswerDetailActivity detail = start(AnswerDetailActivity.class, next);
        String body = request("POST", "/dj-api/v1/qna-data-list").body;
        // The body's id 77 comes from the ans_nid extra of the bell's intent.
        assertTrue(body, body.contains("\"list_type\":\"answer_detail\"") && body.contains("\"id\":77"));
        if (failFirst) {
            waitFor(() -> detail.findViewById(R.id.error_button) != null && detail.findViewById(R.id.error_button).isShown());
            assertTrue(texts(detail), detail.findViewById(R.id.error_button).isShown());
            answer("POST", "/dj-api/v1/qna-data-list", ANSWER);
            detail.findViewById(R.id.error_button).performClick();
        }
        // The second comment comes last, so once it shows, the answer and both comments have been
        // drawn.
        waitFor(() -> texts(detail).contains("Civil has a good one too."));
        for (String text : new String[]{"Which branch has the best labs?", "Mechanical, with its new robotics lab.",
                "The robotics lab is open to all.", "Civil has a good one too."})
            assertTrue(texts(detail), texts(detail).contains("[" + text + "]"));

        answer("POST", "/dj-api/v1/vote-content", "{\"status\":\"success\",\"data\":{\"answer_id\":77,\"upvote\":4,\"vote\":1}}");
        detail.findViewById(R.id.qna_ans_upvote).performClick();
        body = request("POST", "/dj-api/v1/vote-content").body;
        assertTrue(body, body.contains("\"content_id\":77") && body.contains("\"vote_type\":\"up\""));
        // The count shown is the upvote value of 4 from the vote reply.
        waitFor(() -> texts(detail).contains("4 Upvotes"));
        assertTrue(texts(detail), texts(detail).contains("4 Upvotes"));

        detail.findViewById(R.id.qna_comment_btn).performClick();
        Intent write = next(detail, PostCommentActivity.class);
        assertEquals(77, write.getIntExtra("ans_nid", 0));
        PostCommentActivity comment = start(PostCommentActivity.class, write);
        // Post with the editor still empty shows only the prompt checked below.
        assertTrue(texts(comment), click(comment.getWindow().getDecorView(), "Post"));
        waitFor(() -> texts(comment).contains("[Please write a comment first]"));
        assertTrue(texts(comment), texts(comment).contains("[Please write a comment first]"));
        ((TextView) comment.findViewById(R.id.rtEditText_1)).setText("Is it open on weekends?");
        answer("POST", "/dj-api/v1/post-qna-data", "{\"status\":\"saved\",\"msg\":\"Comment posted\",\"nid\":\"8\"}");
        // The reload after posting answers with the new comment alone, and total_record 3 counts
        // it among the answer's comments.
        answer("POST", "/dj-api/v1/qna-data-list", "{\"answer_status\":1,\"total_record\":3,\"comment_list\":[{\"comment_id\":8,"
                + "\"uid\":6,\"user_name\":\"Ravi\",\"comment_desc\":\"Is it open on weekends?\",\"comment_timestamp\":1700000200}]}");
        click(comment.getWindow().getDecorView(), "Post");
        body = request("POST", "/dj-api/v1/post-qna-data").body;
        assertTrue(body, body.contains("\"data_type\":\"comment\"") && body.contains("\"answer_id\":77"));
        waitFor(comment::isFinishing);
        // Handing the comment screen's result back makes the detail screen load again and list the
        // new comment.
        shadowOf(detail).receiveResult(write, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        waitFor(() -> texts(detail).contains("Is it open on weekends?"));
        assertTrue(texts(detail), texts(detail).contains("[Is it open on weekends?]"));
    }
}
