/*
 * Follows one draft of an answer: typing and confirming on back keeps it for question 42, a fresh
 * screen for the same question reads it back into the editor, and a successful publish leaves the
 * next fresh screen empty. open() builds the same intent every time, so each new screen looks up
 * the draft of the same question.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An answer left unsent is kept as a draft for its question, and posting it clears the draft. */
public class AnswerDraftTest extends AppTestCase {

    private static final String ANSWER = "Take the branch that you enjoy studying most.";

    /** The screen as QuestionDetailActivity opens it for question 42. */
    private static PostAnswerActivity open() {
        // launch_from is set to QuestionDetailActivity's screen id, as that screen passes it.
        Intent intent = new Intent().putExtra("domain", 1).putExtra("education_level", 961).putExtra("ques_nid", 42)
                .putExtra("ques_title", "Which branch suits me best?").putExtra("ques_desc", "")
                .putExtra("launch_from", QuestionDetailActivity.SCREEN_ID);
        return start(PostAnswerActivity.class, intent);
    }

    private static TextView editor(PostAnswerActivity screen) {
        return screen.findViewById(R.id.rtEditText_1);
    }

    @Test
    public void aSavedDraftIsReadBackAndPostingClearsIt() throws Exception {
        PostAnswerActivity screen = open();
        // The user is signed in before the text is typed and the draft is kept.
        signIn(screen, StartTest.USER);
        editor(screen).setText(ANSWER);
        // Back with text in the editor shows a dialog; its positive button keeps the draft and
        // lets the screen finish.
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // A new screen for question 42 must open with the kept text in its editor.
        PostAnswerActivity again = open();
        assertEquals(ANSWER, editor(again).getText().toString());

        answer("POST", "/dj-api/v1/post-qna-data", "{\"status\":\"saved\",\"msg\":\"Answer posted\",\"nid\":\"55\"}");
        again.findViewById(R.id.toolbar_publish).performClick();
        String body = request("POST", "/dj-api/v1/post-qna-data").body;
        // The publish body carries the question id 42 and the draft text.
        assertTrue(body, body.contains("\"question_id\":42") && body.contains(ANSWER));
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
        // A third screen opened after the publish shows an empty editor, so the draft of 42 is
        // gone.
        assertEquals("", editor(open()).getText().toString());
    }
}
