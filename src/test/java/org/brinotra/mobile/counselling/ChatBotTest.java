package org.brinotra.mobile.counselling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.views.CAdvisorJobViewActivity;
import org.brinotra.mobile.views.CounsellingOptionsActivity;
import org.brinotra.mobile.views.UserOnboardingActivity;
import org.junit.Test;

/**
 * The chat deep link opens the counselling bot; its exam flow answers with the chosen exam's dates, its career flow
 * asks for the degrees and courses of the chosen education level and lists the jobs of the chosen course.
 */
public class ChatBotTest extends AppTestCase {

    /**
     * The signed-in session. Its education_level 961 and the id half of its single "id,name"
     * exam_interested entry match the option tags "961" and "1" that the flows below tap, and the
     * "education_level":961 that their request bodies must carry.
     */
    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961,\"exam_interested\":[\"1,JEE Main\"]}}";

    /**
     * Polls the window's view tree until some view carries the tag, then clicks it; the
     * one-element array lets the lambda hand the found view out. performClick returns false when
     * no click listener handled the tap, so an option with no action also fails. The failure
     * message lists the screen's texts, showing what the bot offered instead.
     */
    private static void tap(ChatBotActivity bot, String tag) {
        View[] option = new View[1];
        waitFor(() -> (option[0] = bot.getWindow().getDecorView().findViewWithTag(tag)) != null);
        assertTrue("no option " + tag + " in " + texts(bot), option[0] != null && option[0].performClick());
    }

    /** Taps the bot's option that opens the picker, picks the option with that text there and hands the result back. */
    private static void pick(ChatBotActivity bot, String label, String option) {
        // The bot's option is clicked once it has appeared. Robolectric does not launch the
        // activities an app starts, so the launched intent for the options screen is started by
        // hand. That screen's result code and data are then passed back to the bot as if the
        // picker had returned.
        waitFor(() -> click(bot.getWindow().getDecorView(), label));
        Intent intent = next(bot, CounsellingOptionsActivity.class);
        CounsellingOptionsActivity options = start(CounsellingOptionsActivity.class, intent);
        assertTrue(texts(options), click(options.getWindow().getDecorView(), option));
        shadowOf(bot).receiveResult(intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    /**
     * Shared opening. The first start of the deep-link screen only gives signIn an activity to
     * sign in with. The second start carries the link with chat_type=bot, and the bot is started
     * from the intent that the link screen launched.
     */
    private ChatBotActivity bot() {
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://chat?chat_type=bot")));
        return start(ChatBotActivity.class, next(link, ChatBotActivity.class));
    }

    @Test
    public void aChatLinkWithoutAChatTypeOpensTheBot() throws Exception {
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://chat")));
        ChatBotActivity bot = start(ChatBotActivity.class, next(link, ChatBotActivity.class));
        // Without chat_type the link still reaches the bot; finding and clicking the exam option
        // shows that the bot's first menu is up.
        tap(bot, "exam");
    }

    @Test
    public void theExamFlowShowsTheExamDates() throws Exception {
        // Primed before the bot starts, so the reply is ready when the dates option is tapped. The
        // two rows come back as date and label pairs, and the assertion below expects each pair's
        // texts side by side.
        answer("POST", "/dj-api/v1/exam-dates", "{\"dates\":[[\"15 May 2025\",\"Exam day\"],[\"20 Jun 2025\",\"Result\"]]}");
        ChatBotActivity bot = bot();
        tap(bot, "exam");
        tap(bot, "1");
        tap(bot, "exam_imp_dates");
        assertTrue(request("POST", "/dj-api/v1/exam-dates").body.contains("\"exam_id\":1"));
        // Waiting on one row's label first means the full text check runs only after the reply has
        // been rendered.
        waitFor(() -> texts(bot).contains("Exam day"));
        String texts = texts(bot);
        assertTrue(texts, texts.contains("upcoming dates for JEE Main") && texts.contains("[15 May 2025][Exam day]")
                && texts.contains("[20 Jun 2025][Result]"));
    }

    @Test
    public void theCareerFlowAsksForTheDegreesOfTheChosenLevel() throws Exception {
        // One education level keyed 39, holding one degree keyed 7, holding one course keyed 501,
        // so each of the three pickers below has a single entry to choose.
        answer("POST", "/dj-api/v1/career-advisor/degree-course", "{\"data\":[{\"39\":\"Engineering\",\"degrees\":"
                + "[{\"7\":\"B.Tech\",\"courses\":{\"501\":\"Computer Science\"}}]}]}");
        ChatBotActivity bot = bot();
        tap(bot, "career");
        tap(bot, "961");
        String body = request("POST", "/dj-api/v1/career-advisor/degree-course").body;
        // The degree-course request names the user's level and sends mapping "no".
        assertTrue(body, body.contains("\"education_level\":961") && body.contains("\"mapping\":\"no\""));
        waitFor(() -> texts(bot).contains("Tell me the education you are currently pursuing"));
        assertTrue(texts(bot), texts(bot).contains("[Select education]"));

        // Primed before the pickers, because the last pick is what sends the job-list request.
        answer("POST", "/dj-api/v1/career-advisor/job-list", "{\"jobs\":{\"total_records\":1,\"per_page_record\":10,"
                + "\"list\":[{\"nid\":\"55\",\"title\":\"Data Analyst\"}]}}");
        pick(bot, "Select education", "Engineering");
        pick(bot, "Select degree", "B.Tech");
        pick(bot, "Select course", "Computer Science");
        body = request("POST", "/dj-api/v1/career-advisor/job-list").body;
        // The degree and course go out as the string keys "7" and "501" from the degree-course
        // reply, together with level 961 and domain 3.
        assertTrue(body, body.contains("\"domain\":3") && body.contains("\"education_level\":961")
                && body.contains("\"degree\":\"7\"") && body.contains("\"course\":\"501\""));
        waitFor(() -> texts(bot).contains("[Data Analyst]"));
        // The job row is tagged with its nid, and tapping it opens the job screen with that nid as
        // an extra.
        tap(bot, "55");
        assertEquals("55", next(bot, CAdvisorJobViewActivity.class).getStringExtra("nid"));
    }

    @Test
    public void theBackArrowOfABotOpenedFromALinkLeavesForTheFirstScreen() throws Exception {
        ChatBotActivity bot = bot();
        // The toolbar's navigation button is found among the toolbar's children as its ImageButton
        // and then clicked.
        Toolbar toolbar = bot.findViewById(R.id.chatBot_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        // A bot reached from a link finishes on back and starts the onboarding screen, rather than
        // only closing.
        assertTrue(bot.isFinishing());
        next(bot, UserOnboardingActivity.class);
    }
}
