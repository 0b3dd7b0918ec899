/*
 * Exercises two question screens. QuesDetailActivity is opened by a qna?type=question deep link
 * and tested with its like, delete, comment, answer, request, likers, report and companion-link
 * actions. The older QuestionDetailActivity is started with ques_nid; its answer rows, answer
 * button and followers lead to AnswerDetailActivity, PostAnswerActivity and QnAFollowerActivity.
 * Each action's reply is primed with answer before the tap that sends it, and the body or query is
 * then read back from the recorded traffic. Screens an action launches are started by hand from
 * the launched intent, and their results are fed back where the caller needs them.
 */
package org.brinotra.mobile.qna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.qna.model.AnswerBean;
import org.brinotra.mobile.qna.views.AnswerEditorActivity;
import org.brinotra.mobile.qna.views.AnswerRequesteeActivity;
import org.brinotra.mobile.qna.views.QnAUserActivity;
import org.brinotra.mobile.qna.views.QuesDetailActivity;
import org.brinotra.mobile.qna.views.ReportQuestionAnswerActivity;
import org.brinotra.mobile.views.AnswerDetailActivity;
import org.brinotra.mobile.views.PostAnswerActivity;
import org.brinotra.mobile.views.QnAFollowerActivity;
import org.brinotra.mobile.views.QuestionDetailActivity;
import org.brinotra.mobile.views.adapter.QnAFollowerAdapter;
import org.brinotra.mobile.views.uicomponent.CompanionLandingActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A question with its answer (deep link qna?type=question), like and delete; and what its buttons open: the answer
 * editor, a comment on the answer, requesting answers, the likers and reporting; and the old question screen's
 * answer rows, which open the answer screen, where the answer's author edits it.
 */
@Config(qualifiers = "h1200dp") // the answer card comes below the question card, past the default 470-pixel screen
public class QuestionDetailTest extends AppTestCase {

    /**
     * Spliced in after user_name in open's question JSON. It starts with a comma, so passing ""
     * instead leaves a question with no answer. Answer 31 starts at 4 upvotes, which the like test
     * expects to become 5.
     */
    private static final String ANSWER = ",\"answer_count\":1,\"answer\":{\"id\":31,\"status\":\"published\","
            + "\"ans_text\":\"Yes, placements are strong.\",\"user_name\":\"Meera\",\"user_id\":9,\"upvote_count\":4}";

    /** Opens question 21 by its deep link; askerId 7 is the signed-in user. */
    private QuesDetailActivity open(int askerId, String answer) throws Exception {
        // Primed first, since the screen asks for the question as soon as it starts. askerId
        // becomes user_id: 7 makes the signed-in user the asker, as the delete and request tests
        // need, and 9 makes someone else the asker.
        answer("GET", "/dj-api/v1/qna/question", "{\"result\":true,\"data\":{\"id\":21,\"title\":\"Is NIT Trichy good for CSE?\","
                + "\"user_id\":" + askerId + ",\"user_name\":\"Ravi\"" + answer + "}}");
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, QnAFeedTest.USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://qna?type=question&id=21")));
        Intent next = nextStarted(link);
        assertEquals(QuesDetailActivity.class.getName(), next.getComponent().getClassName());
        QuesDetailActivity detail = start(QuesDetailActivity.class, next);
        // Waiting for the asker's name means the reply has been rendered; only then is the query
        // checked for question 21.
        waitFor(() -> texts(detail).contains("Ravi"));
        assertTrue(request("GET", "/dj-api/v1/qna/question").query.contains("question_id=21"));
        return detail;
    }

    @Test
    public void theQuestionShowsItsAnswerAndALikeIsCounted() throws Exception {
        QuesDetailActivity detail = open(9, ANSWER);
        assertTrue(texts(detail), texts(detail).contains("Is NIT Trichy good for CSE?") && texts(detail).contains("4 Likes"));
        // The reply's count of 5 is what the shown likes must move to from the initial 4.
        answer("POST", "/dj-api/v1/qna/answer", "{\"result\":true,\"answer_id\":31,\"count\":5,\"like\":true}");
        detail.findViewById(R.id.tv_like).performClick();
        String body = request("POST", "/dj-api/v1/qna/answer").body;
        assertTrue(body, body.contains("\"answer_id\":31") && body.contains("\"like\":true"));
        waitFor(() -> texts(detail).contains("5 Likes"));
        assertTrue(texts(detail), texts(detail).contains("5 Likes"));
    }

    @Test
    public void theAskerDeletesTheQuestion() throws Exception {
        QuesDetailActivity detail = open(7, "");
        answer("DELETE", "/dj-api/v1/qna/question", "{\"result\":true,\"id\":21,\"message\":\"Question deleted\"}");
        detail.findViewById(R.id.tv_delete).performClick();
        // The confirmation is a dialog fragment added under the tag delete_question after the tap,
        // so the test waits for it before clicking yes.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("delete_question") != null);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("delete_question");
        sheet.getDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(request("DELETE", "/dj-api/v1/qna/question").query.contains("question_id=21"));
        // A successful delete closes the question screen.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aCommentIsPostedOnTheAnswer() throws Exception {
        QuesDetailActivity detail = open(9, ANSWER);
        answer("POST", "/dj-api/v1/qna/comment", "{\"id\":41,\"comment_text\":\"Thanks, that helps!\",\"user_name\":\"Asha\",\"user_id\":7}");
        detail.findViewById(R.id.tv_comment_btn).performClick();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("add_comment") != null);
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("add_comment");
        ((EditText) sheet.getDialog().findViewById(R.id.edittext_comment)).setText("Thanks, that helps!");
        // Clicking the char-count view is what posts the comment here, as the request check that
        // follows shows.
        sheet.getDialog().findViewById(R.id.textView_charCount).performClick();
        String body = request("POST", "/dj-api/v1/qna/comment").body;
        assertTrue(body, body.contains("\"comment_text\":\"Thanks, that helps!\"") && body.contains("\"answer_id\":31"));
        waitFor(() -> texts(detail).contains("Thanks, that helps!"));
        assertTrue(texts(detail), texts(detail).contains("Thanks, that helps!"));
    }

    @Test
    public void anAnswerIsWrittenAndReturned() throws Exception {
        QuesDetailActivity detail = open(9, ANSWER);
        // With asker 9, tv_request leads to the answer editor. The request test below shows that
        // the same button opens the requestee list when the signed-in user asked the question.
        detail.findViewById(R.id.tv_request).performClick();
        AnswerEditorActivity editor = start(AnswerEditorActivity.class, next(detail, AnswerEditorActivity.class));
        answer("POST", "/dj-api/v1/qna/update-answer", "{\"result\":true,\"answer\":{\"id\":32,\"status\":\"published\","
                + "\"ans_text\":\"Check the cut-offs of the last three years.\"}}");
        ((EditText) editor.findViewById(R.id.rtEditText_1)).setText("Too short answer");
        // The short text is refused with the bottom error showing. The count after the second
        // submit shows only one update-answer request went out, so the refused try sent nothing.
        editor.findViewById(R.id.button_submit).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_error_message).getVisibility());
        ((EditText) editor.findViewById(R.id.rtEditText_1)).setText("Check the cut-offs of the last three years.");
        editor.findViewById(R.id.button_submit).performClick();
        String body = request("POST", "/dj-api/v1/qna/update-answer").body;
        assertTrue(body, body.contains("\"question_id\":21") && body.contains("Check the cut-offs of the last three years."));
        assertEquals(1, BackendStandIn.requests().stream().filter(r -> r.path.endsWith("update-answer")).count());
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor hands back the saved answer as a parcelable under ANSWER. It carries the
        // reply's id 32, not the 31 of the answer already shown.
        AnswerBean answer = shadowOf(editor).getResultIntent().getParcelableExtra(AnswerEditorActivity.ANSWER);
        assertEquals(32, answer.getId());
    }

    @Test
    public void theAskerRequestsAnAnswerFromAUser() throws Exception {
        QuesDetailActivity detail = open(7, "");
        answer("GET", "/dj-api/v1/qna/answer-requestee", "{\"result\":true,\"data\":[{\"uid\":15,\"id\":15,"
                + "\"user_name\":\"Dr Kapoor\",\"expert_details\":\"Admissions expert\",\"answer_count\":40}]}");
        answer("POST", "/dj-api/v1/qna/answer-requestee", "{\"result\":true,\"message\":\"Request sent\"}");
        detail.findViewById(R.id.tv_request).performClick();
        // Same button as in the answer test, but with the user as asker it opens the requestee
        // list.
        Activity requestees = start(AnswerRequesteeActivity.class, next(detail, AnswerRequesteeActivity.class));
        assertTrue(request("GET", "/dj-api/v1/qna/answer-requestee").query.contains("question_id=21"));
        waitFor(() -> texts(requestees).contains("Dr Kapoor"));
        // Checking the only listed user and submitting sends that user's id 15 as requestee_id.
        requestees.findViewById(R.id.imgChecked).performClick();
        requestees.findViewById(R.id.button_update_submit).performClick();
        String body = request("POST", "/dj-api/v1/qna/answer-requestee").body;
        assertTrue(body, body.contains("\"requestee_id\":15") && body.contains("\"question_id\":21"));
        waitFor(requestees::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(requestees).getResultCode());
    }

    @Test
    public void theLikersAreListed() throws Exception {
        QuesDetailActivity detail = open(9, ANSWER);
        answer("GET", "/dj-api/v1/qna/likers-list", "{\"total_record\":1,\"per_page_record\":10,\"like_list\":[{\"name\":\"Kiran\",\"user_id\":5,\"answer_id\":31}]}");
        detail.findViewById(R.id.tv_likes_counts).performClick();
        Activity likers = start(QnAUserActivity.class, next(detail, QnAUserActivity.class));
        // The likers query must name answer 31.
        assertTrue(request("GET", "/dj-api/v1/qna/likers-list").query.contains("31"));
        waitFor(() -> texts(likers).contains("Kiran"));
        assertTrue(texts(likers), texts(likers).contains("Kiran"));
    }

    @Test
    public void anAnswerIsReportedWithAReason() throws Exception {
        QuesDetailActivity detail = open(9, ANSWER);
        answer("GET", "/dj-api/v1/qna/report-reason", "{\"result\":true,\"data\":[{\"id\":2,\"reason\":\"Spam\",\"description\":\"Promotional content\"}]}");
        answer("POST", "/dj-api/v1/qna/report-reason", "{\"result\":true,\"message\":\"Thanks for reporting\"}");
        detail.findViewById(R.id.tv_report).performClick();
        Activity report = start(ReportQuestionAnswerActivity.class, next(detail, ReportQuestionAnswerActivity.class));
        waitFor(() -> texts(report).contains("Spam"));
        // The single reason's radio button picks reason 2, which the post sends as
        // report_reason_id.
        report.findViewById(R.id.radioButton).performClick();
        report.findViewById(R.id.button_update_submit).performClick();
        String body = request("POST", "/dj-api/v1/qna/report-reason").body;
        assertTrue(body, body.contains("\"answer_id\":31") && body.contains("\"report_reason_id\":2"));
        waitFor(report::isFinishing);
        // The is_reported extra in the result tells the caller that the report went through.
        assertTrue(shadowOf(report).getResultIntent().getBooleanExtra("is_reported", false));
    }

    @Test
    public void aCompanionLinkOpensTheCompanionScreenForAUserItIsOfferedTo() throws Exception {
        QuesDetailActivity detail = open(9, ANSWER); // domain 3, level 961: the BTech companion is offered
        answer("GET", "/dj-api/v1/qna/get-url-info", "{\"entity_type\":\"companion\",\"entity_id\":\"1\"}");
        // The router looks the clicked link up through get-url-info, and a companion entity that
        // is offered opens the companion landing screen.
        new URLRouterHelper(detail, "").onUrlClick("https://engineering.portal.example/btech-companion");
        assertTrue(request("GET", "/dj-api/v1/qna/get-url-info").query.contains("btech-companion"));
        next(detail, CompanionLandingActivity.class);
        new URLRouterHelper(detail, "").onUrlClick("https://medicine.portal.example/mbbs-companion");
        // not offered: the link goes to the browser, of which there is none here
        waitFor(() -> texts(detail).contains("There are no applications installed to handle this action"));
        // No activity is recorded as started, because the browser intent found no handler and the
        // screen showed a message instead.
        assertNull(nextStarted(detail));
    }

    /**
     * One answer row in the older qna-data-list format, written by uid 7. The string holds exactly
     * one closing brace, at its end, which the tests' replace calls count on when they add fields
     * to the row.
     */
    private static String oldAnswer(int id, String text, long time) {
        return "{\"answer_id\":" + id + ",\"question_id\":21,\"question_title\":\"Is NIT Trichy good for CSE?\",\"uid\":7,\"user_name\":\"Meera\","
                + "\"answer_desc\":\"" + text + "\",\"answer_status\":1,\"answer_timestamp\":" + time + "}";
    }

    @Test
    public void theOldQuestionScreenShowsAnExtraFieldAndNullCounts() throws Exception {
        // upvote and comments come back as JSON null next to an is_anonymous field, and the screen
        // must still show the question and its answer.
        answer("POST", "/dj-api/v1/qna-data-list", "{\"question_detail\":{\"nid\":21,\"title\":\"Is NIT Trichy good for CSE?\",\"desc\":\"\","
                + "\"answers\":1,\"status\":1,\"is_anonymous\":0},\"total_record\":1,\"answer_list\":[{\"answer_id\":31,\"question_id\":21,"
                + "\"uid\":9,\"user_name\":\"Meera\",\"answer_desc\":\"Yes, placements are strong.\",\"answer_status\":1,\"upvote\":null,"
                + "\"comments\":null,\"answer_timestamp\":1700000200}]}");
        QuestionDetailActivity question = start(QuestionDetailActivity.class, new Intent().putExtra("ques_nid", 21)); // as the bell opens it
        waitFor(() -> texts(question).contains("Yes, placements are strong."));
        assertTrue(texts(question), texts(question).contains("Is NIT Trichy good for CSE?") && texts(question).contains("Yes, placements are strong."));
    }

    @Test
    public void anAnswerRowOpensTheAnswerScreenOnThatAnswerAndItsAuthorEditsIt() throws Exception {
        answer("POST", "/dj-api/v1/qna-data-list", "{\"question_detail\":{\"nid\":21,\"title\":\"Is NIT Trichy good for CSE?\",\"desc\":\"\","
                + "\"answers\":2,\"status\":1},\"total_record\":2,\"answer_list\":[" + oldAnswer(31, "Yes, placements are strong.", 1700000200)
                + "," + oldAnswer(32, "The labs are new.", 1700000100) + "]}");
        QuestionDetailActivity question = start(QuestionDetailActivity.class, new Intent().putExtra("ques_nid", 21)); // as the bell opens it
        signIn(question, QnAFeedTest.USER); // uid 7, the answers' author
        waitFor(() -> texts(question).contains("The labs are new."));
        // Both screens post to qna-data-list. The answer-detail reply is primed only after the
        // list has loaded, so the list's own request got the list reply.
        answer("POST", "/dj-api/v1/qna-data-list", "{\"answer_detail\":" + oldAnswer(32, "The labs are new.", 1700000100)
                + ",\"answer_status\":1,\"comment_list\":[]}");
        assertTrue(click(question.getWindow().getDecorView(), "The labs are new."));
        Intent next = next(question, AnswerDetailActivity.class);
        // The row for answer 32 passes its own id and the question's id as extras.
        assertEquals(32, next.getIntExtra("ans_nid", 0));
        assertEquals(21, next.getIntExtra("ques_nid", 0));
        AnswerDetailActivity answer = start(AnswerDetailActivity.class, next);
        // the page it opened on: the other answer's page is kept alive and loads too
        View page = answer.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":"
                + ((ViewPager) answer.findViewById(R.id.viewPager)).getCurrentItem()).getView();
        // The page fragment was looked up by the android:switcher:<pager id>:<position> tag that
        // FragmentPagerAdapter gives it. Waiting on its text ties the check to the page the screen
        // opened on, not to its neighbour.
        waitFor(() -> texts(page).contains("The labs are new."));
        // anyMatch is used because the neighbouring page's request is recorded too; one request
        // must ask answer_detail for id 32.
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.body.contains("\"list_type\":\"answer_detail\",\"id\":32")));
        // The header shows the answer's place among the question's two answers.
        assertTrue(texts(answer), texts(answer).contains("[Answers (2 of 2)]") && texts(page).contains("The labs are new."));

        // its author edits it: the edited text replaces the shown one
        assertTrue(page.findViewById(R.id.editDeleteOptBtn).isShown());
        page.findViewById(R.id.editDeleteOptBtn).performClick();
        // The menu is a popup window outside the activity's view tree, so it is reached through
        // the application's shadow as the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(1).performClick(); // Edit
        Intent edit = next(answer, PostAnswerActivity.class);
        PostAnswerActivity editor = start(PostAnswerActivity.class, edit);
        ((TextView) editor.findViewById(R.id.rtEditText_1)).setText("The labs are new and open to first years.");
        answer("POST", "/dj-api/v1/post-qna-data", "{\"status\":\"saved\",\"msg\":\"Answer updated\",\"nid\":\"32\"}");
        // Publishing an edit sends the existing answer's id, so the post updates 32 instead of
        // adding an answer.
        editor.findViewById(R.id.toolbar_publish).performClick();
        assertTrue(request("POST", "/dj-api/v1/post-qna-data").body.contains("\"ans_id\":32"));
        waitFor(editor::isFinishing);
        // The page is checked right after the result is delivered, with no wait, so the edit must
        // show as soon as the screen receives the result.
        shadowOf(answer).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(texts(page), texts(page).contains("The labs are new and open to first years."));
    }

    @Test
    public void aNewAnswerAboveAnExpertsAnswerIsNotLabelledExpert() throws Exception {
        // The replace adds a role map to the single row, which the screen labels [Expert].
        answer("POST", "/dj-api/v1/qna-data-list", "{\"question_detail\":{\"nid\":21,\"title\":\"Is NIT Trichy good for CSE?\",\"desc\":\"\","
                + "\"answers\":1,\"status\":1},\"total_record\":1,\"answer_list\":[" + oldAnswer(31, "Yes, placements are strong.", 1700000200)
                .replace("}", ",\"role\":{\"8\":\"Moderator\"}}") + "]}");
        QuestionDetailActivity question = start(QuestionDetailActivity.class, new Intent().putExtra("ques_nid", 21));
        waitFor(() -> texts(question).contains("Yes, placements are strong."));
        assertTrue(texts(question), texts(question).contains("[Expert]"));
        // The answer button launches the post-answer screen, which is not run here; the test
        // primes the reloaded list and feeds back a saved result directly.
        question.findViewById(R.id.qna_ans_button).performClick();
        Intent post = next(question, PostAnswerActivity.class);
        // The reloaded list holds only the new answer 33, whose author has no role.
        answer("POST", "/dj-api/v1/qna-data-list", "{\"question_detail\":{\"nid\":21,\"title\":\"Is NIT Trichy good for CSE?\",\"desc\":\"\","
                + "\"answers\":2,\"status\":1},\"total_record\":2,\"answer_list\":[" + oldAnswer(33, "The labs are new.", 1700000300)
                .replace("Meera", "Asha") + "]}");
        shadowOf(question).receiveResult(post, Activity.RESULT_OK, new Intent().putExtra("status", "saved"));
        waitFor(() -> texts(question).contains("The labs are new."));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is
        // exactly the number of [Expert] labels, and only one may remain.
        assertEquals(texts(question), 1, texts(question).split("\\[Expert]", -1).length - 1);
    }

    @Test
    public void theFollowersAreAddedAsRowsAndATappedRowReachesTheListener() throws Exception {
        answer("POST", "/dj-api/v1/qna-data-list", "{\"question_detail\":{\"nid\":21,\"title\":\"Is NIT Trichy good for CSE?\",\"desc\":\"\","
                + "\"answers\":0,\"status\":1,\"followers\":2},\"total_record\":0,\"answer_list\":[]}");
        QuestionDetailActivity question = start(QuestionDetailActivity.class, new Intent().putExtra("ques_nid", 21));
        waitFor(() -> texts(question).contains("Is NIT Trichy good for CSE?"));
        question.findViewById(R.id.tv_header_follows).performClick();
        Activity followers = start(QnAFollowerActivity.class, next(question, QnAFollowerActivity.class));
        // the first try finds no answer; its retry button asks again
        waitFor(() -> texts(followers).contains("Retry"));
        // The observer and the click listener are attached before the retry, so they see only the
        // rows the retry adds.
        QnAFollowerAdapter adapter = (QnAFollowerAdapter) ((RecyclerView) followers.findViewById(R.id.recycler_view)).getAdapter();
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        List<Integer> tapped = new ArrayList<>();
        adapter.addOnItemClickedListener((view, position) -> tapped.add(position));
        answer("POST", "/dj-api/v1/qna-followers", "{\"qna_users_activity\":{\"total_record\":2,\"per_page_record\":10,"
                + "\"users_details\":[{\"uid\":5,\"user_name\":\"Kiran\"},{\"uid\":6,\"user_name\":\"Dev\"}]}}");
        followers.findViewById(R.id.error_button).performClick();
        waitFor(() -> texts(followers).contains("Dev"));
        // "0+2" is one insertion of both followers at position 0. Two single inserts or a full
        // refresh would give a different record.
        assertEquals("[0+2]", inserted.toString());
        assertTrue(click(followers.findViewById(R.id.recycler_view), "Dev"));
        // Tapping the second follower reports position 1 to the listener added through
        // addOnItemClickedListener.
        assertEquals("[1]", tapped.toString());
    }

    /**
     * One comment row by uid 5; like oldAnswer, it has a single closing brace, at its end.
     */
    private static String comment(int id, String text, long time) {
        return "{\"comment_id\":" + id + ",\"uid\":5,\"user_name\":\"Kiran\",\"comment_desc\":\"" + text + "\",\"comment_status\":1,"
                + "\"comment_timestamp\":" + time + "}";
    }

    @Test
    public void viewMoreCommentsAddsTheNextPageUnderTheShownComments() throws Exception {
        answer("POST", "/dj-api/v1/qna-data-list", "{\"question_detail\":{\"nid\":21,\"title\":\"Is NIT Trichy good for CSE?\",\"desc\":\"\","
                + "\"answers\":1,\"status\":1},\"total_record\":1,\"answer_list\":[" + oldAnswer(31, "Yes, placements are strong.", 1700000200) + "]}");
        QuestionDetailActivity question = start(QuestionDetailActivity.class, new Intent().putExtra("ques_nid", 21));
        waitFor(() -> texts(question).contains("Yes, placements are strong."));
        // The answer detail reports 4 comments at 2 per page and carries the first page. The
        // replace adds the comments count to the single-brace answer row.
        answer("POST", "/dj-api/v1/qna-data-list", "{\"answer_detail\":" + oldAnswer(31, "Yes, placements are strong.", 1700000200)
                .replace("}", ",\"comments\":4}") + ",\"answer_status\":1,\"total_record\":4,\"per_page_record\":2,\"comment_list\":["
                + comment(51, "First comment", 1700000300) + "," + comment(52, "Second comment", 1700000400) + "]}");
        assertTrue(click(question.getWindow().getDecorView(), "Yes, placements are strong."));
        AnswerDetailActivity answer = start(AnswerDetailActivity.class, next(question, AnswerDetailActivity.class));
        View page = answer.findViewById(R.id.viewPager);
        waitFor(() -> texts(page).contains("Second comment"));
        List<String> inserted = new ArrayList<>(); // the rows that the list is told of, after the header row
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        // The next page carries no answer_detail, only the third and fourth comments.
        answer("POST", "/dj-api/v1/qna-data-list", "{\"answer_status\":1,\"total_record\":4,\"per_page_record\":2,\"comment_list\":["
                + comment(53, "Third comment", 1700000500) + "," + comment(54, "Fourth comment", 1700000600) + "]}");
        page.findViewById(R.id.viewMoreComments).performClick();
        waitFor(() -> texts(page).contains("Fourth comment"));
        assertTrue(texts(page), texts(page).contains("[First comment]") && texts(page).contains("[Second comment]")
                && texts(page).contains("[Third comment]") && texts(page).contains("[Fourth comment]"));
        // "3+2" means the two new comments go in at positions 3 and 4, after the header row and
        // the two comments already shown, instead of the list being rebuilt.
        assertEquals("[3+2]", inserted.toString());
    }
}
