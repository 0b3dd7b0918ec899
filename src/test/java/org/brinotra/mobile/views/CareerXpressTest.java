/*
 * Checks the limit of three questions on the expert-answer screen. Each test sets the
 * companion-view reply to hold a given number of questions already asked, reaches the screen
 * through the deep link as a signed-in user, and presses send. With two or fewer asked, send
 * starts the ask screen carrying the xpress id. With three asked, send adds the qna_dialog
 * fragment and starts nothing. One test also types into the ask screen's question field and checks
 * it keeps focus.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** CareerXpress (deep link products/btech_companion/expert_answer) lets a user ask 3 questions, and no more. */
public class CareerXpressTest extends AppTestCase {

    /**
     * Builds the questions array with one entry per asked question, so asked 2 gives two
     * comma-joined objects and asked 0 gives an empty array. The method returns only once the
     * count text is shown, so the reply has been applied before the caller presses send.
     */
    private CareerXpressActivity open(int asked) throws Exception {
        StringBuilder questions = new StringBuilder();
        for (int i = 1; i <= asked; i++)
            questions.append(i > 1 ? "," : "").append("{\"question_id\":").append(i).append(",\"title\":\"Question ").append(i).append("\"}");
        answer("POST", "/dj-api/v1/companion-view", "{\"xpress_id\":4,\"title\":\"Ask the experts\",\"description\":\"Experts answer\","
                + "\"status\":1,\"questions\":[" + questions + "]}");
        // This first launch carries no link data and serves only as the activity to sign in from;
        // the second launch carries the link.
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, StartTest.USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://products/btech_companion/expert_answer")));
        // The route is checked first, then that same intent is started so its extras reach the
        // screen unchanged.
        Intent next = nextStarted(link);
        assertEquals(CareerXpressActivity.class.getName(), next.getComponent().getClassName());
        CareerXpressActivity xpress = start(CareerXpressActivity.class, next);
        waitFor(() -> texts(xpress).contains("Questions asked"));
        return xpress;
    }

    @Test
    public void aThirdQuestionMayBeAsked() throws Exception {
        CareerXpressActivity xpress = open(2);
        // The shown text has a double space after the count, and the check depends on it.
        assertTrue(texts(xpress), texts(xpress).contains("2/3  Questions asked"));
        xpress.findViewById(R.id.ll_send).performClick();
        Intent ask = nextStarted(xpress);
        assertEquals(CareerXpressAskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        // The xpress_id of 4 in the reply must come through as the we_id extra; the default of 0
        // would mean the extra is absent.
        assertEquals(4, ask.getIntExtra("we_id", 0));
    }

    @Test
    public void theQuestionKeepsItsFocusWhileItIsTyped() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Sensors must be added before the screens start so that they are present while the
        // question is typed.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)); // as on an ordinary phone
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        CareerXpressActivity xpress = open(0);
        xpress.findViewById(R.id.ll_send).performClick();
        Activity ask = start(CareerXpressAskQuestionActivity.class, nextStarted(xpress));
        EditText question = ask.findViewById(R.id.et_question);
        question.requestFocus();
        // Characters are committed through an input connection one at a time, as a keyboard sends
        // them, rather than set directly on the field.
        InputConnection keyboard = question.onCreateInputConnection(new EditorInfo());
        keyboard.commitText("W", 1);
        keyboard.commitText("h", 1);
        assertEquals("Wh", question.getText().toString());
        assertTrue(question.hasFocus());
    }

    @Test
    public void aFourthQuestionIsRefused() throws Exception {
        CareerXpressActivity xpress = open(3);
        assertTrue(texts(xpress), texts(xpress).contains("3/3  Questions asked"));
        xpress.findViewById(R.id.ll_send).performClick();
        // The test waits until the dialog exists before checking for a start, so the check runs
        // after the click has been handled.
        waitFor(() -> xpress.getSupportFragmentManager().findFragmentByTag("qna_dialog") != null);
        // No started intent means a fourth question never reaches the ask screen.
        assertNull(nextStarted(xpress));
        assertNotNull(xpress.getSupportFragmentManager().findFragmentByTag("qna_dialog"));
    }
}
