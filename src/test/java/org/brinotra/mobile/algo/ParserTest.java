/*
 * Robolectric tests of how Parser.parseStatus maps a status string to a code, plus its side
 * effects, and of three QuestionDataParser reads. The status helper starts an IntroActivity on
 * first use and then reuses it. It feeds a one-key JSON object and idles the main looper, so any
 * posted dialog or restart has run before the assertions. The expected codes are success 5,
 * inactive 6, fail 9, error 3, update 4 and unauthorized 1, and an unknown status gives 0.
 */
package org.brinotra.mobile.algo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.util.PreferenceUtils;
import org.brinotra.mobile.views.IntroActivity;
import org.brinotra.mobile.views.SplashActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Parser.parseStatus turns a response's status into the code its callers switch on, and acts on some. Parsers whose
 * screens no test can start are read here too.
 */
public class ParserTest extends AppTestCase {

    private IntroActivity activity;

    /**
     * beginObject and nextName leave the reader at the value, which parseStatus reads itself after
     * being given the key. The value is always written as a JSON string.
     */
    private int status(Parser parser, String value) throws Exception {
        // A test that starts its own activity first, as the unauthorized test does, makes status()
        // reuse that signed-in activity.
        if (activity == null) activity = start(IntroActivity.class, new Intent());
        JsonReader reader = new JsonReader(new StringReader("{\"status\":\"" + value + "\"}"));
        reader.beginObject();
        int code = parser.parseStatus(activity, reader.nextName(), reader);
        // Runs the work parseStatus posted to the main thread, such as a dialog or an activity
        // start, before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return code;
    }

    @Test
    public void plainStatusesMapToTheirCodes() throws Exception {
        assertEquals(5, status(new Parser(), "success"));
        assertEquals(6, status(new Parser(), "inactive"));
        assertEquals(9, status(new Parser(), "fail"));
        // None of these three statuses opens a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStatusTheAppDoesNotKnowEndsTheParseWithoutACrash() throws Exception {
        assertEquals(0, status(new Parser(), "saved"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anErrorShowsTheErrorDialogUnlessHidden() throws Exception {
        // hideErrorDialog returns the parser, so it chains. Both calls share one activity, which
        // is why the absence check must come before the error call that adds the fragment.
        assertEquals(3, status(new Parser().hideErrorDialog(true), "error"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("qna_error_dialog"));
        assertEquals(3, status(new Parser(), "error"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("qna_error_dialog"));
    }

    @Test
    public void anUpdateStatusAsksForTheAppUpdate() throws Exception {
        assertEquals(4, status(new Parser(), "update"));
        // The update prompt is found by its text in the dialog's view tree.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please update the app to use this tool."));
    }

    @Test
    public void unauthorizedSignsTheUserOutAndRestartsTheApp() throws Exception {
        // A fresh activity is needed so that the sign-in lands on the one status() then reuses.
        activity = start(IntroActivity.class, new Intent());
        signIn(activity, "{\"token\":\"t1\",\"user\":{\"uid\":7,\"email\":\"asha@example.org\"}}");
        assertEquals(1, status(new Parser(), "unauthorized"));
        // An unauthorized status removes the stored token and user, starts SplashActivity and
        // finishes the current screen.
        assertFalse(PreferenceUtils.getInstance(activity).contains("token"));
        assertNull(AppDBAdapter.getInstance(activity).getUser());
        Intent next = nextStarted(activity);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The Q&A counts of the profile (no screen shows that tab) are saved when the answer also carries a field that is not read. */
    @Test
    public void theQnACountsAreSavedBesideAFieldNotRead() throws Exception {
        activity = start(IntroActivity.class, new Intent());
        // Expects 5 with "my_drafted_answer" present beside the keys the parser saves.
        assertEquals(5, new QuestionDataParser().parseQnaDataCount(activity,
                new StringReader("{\"my_question\":3,\"my_drafted_answer\":1,\"my_answer\":2}")));
        assertEquals(2, PreferenceUtils.getInstance(activity).getInt("my_answer", 0));
    }

    /** The Q&A feed and the updated topics (no screen reads them) are read past a top-level key that is not read. */
    @Test
    public void theFeedAndTheTopicsAreReadPastAKeyNotRead() throws Exception {
        activity = start(IntroActivity.class, new Intent());
        QuestionDataParser feed = new QuestionDataParser();
        assertEquals(2, feed.parseFeedResponse(activity, new StringReader("{\"message\":\"ok\",\"feed\":{\"data\":[{\"nid\":4,\"title\":\"Which branch?\"}]}}"),
                AppDBAdapter.getInstance(activity)));
        assertEquals("Which branch?", feed.getFeedList().get(0).getQuestionFeedBean().getQuestionTitle());
        // The false flag is passed as given, and the call expects the success code 5.
        assertEquals(5, new QuestionDataParser().parseUpdatedTopics(activity, new StringReader(
                "{\"message\":\"ok\",\"recommended_topics\":{\"type\":\"exam\",\"topics\":[{\"topic_id\":\"9\",\"topic_name\":\"JEE\"}]}}"), false));
    }
}
