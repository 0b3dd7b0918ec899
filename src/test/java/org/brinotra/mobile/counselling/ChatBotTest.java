package org.brinotra.mobile.counselling;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.counselling.activity.ChatBotActivity;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;

/**
 * J55: the chat deep link opens the counselling bot; its exam flow answers with the chosen exam's dates, its career flow
 * asks for the degrees and courses of the chosen education level.
 */
public class ChatBotTest extends AppTestCase {

    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961,\"exam_interested\":[\"1,JEE Main\"]}}";

    private static void tap(ChatBotActivity bot, String tag) {
        View[] option = new View[1];
        waitFor(() -> (option[0] = bot.getWindow().getDecorView().findViewWithTag(tag)) != null);
        assertTrue("no option " + tag + " in " + texts(bot), option[0] != null && option[0].performClick());
    }

    private ChatBotActivity bot() {
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://chat?chat_type=bot")));
        return start(ChatBotActivity.class, next(link, ChatBotActivity.class));
    }

    @Test
    public void theExamFlowShowsTheExamDates() throws Exception {
        answer("POST", "/dj-api/v1/exam-dates", "{\"dates\":[[\"15 May 2025\",\"Exam day\"],[\"20 Jun 2025\",\"Result\"]]}");
        ChatBotActivity bot = bot();
        tap(bot, "exam");
        tap(bot, "1");
        tap(bot, "exam_imp_dates");
        assertTrue(request("POST", "/dj-api/v1/exam-dates").body.contains("\"exam_id\":1"));
        waitFor(() -> texts(bot).contains("Exam day"));
        String texts = texts(bot);
        assertTrue(texts, texts.contains("upcoming dates for JEE Main") && texts.contains("[15 May 2025][Exam day]")
                && texts.contains("[20 Jun 2025][Result]"));
    }

    @Test
    public void theCareerFlowAsksForTheDegreesOfTheChosenLevel() throws Exception {
        answer("POST", "/dj-api/v1/career-advisor/degree-course", "{\"data\":[{\"39\":\"Engineering\",\"degrees\":"
                + "[{\"7\":\"B.Tech\",\"courses\":{\"501\":\"Computer Science\"}}]}]}");
        ChatBotActivity bot = bot();
        tap(bot, "career");
        tap(bot, "961");
        String body = request("POST", "/dj-api/v1/career-advisor/degree-course").body;
        assertTrue(body, body.contains("\"education_level\":961") && body.contains("\"mapping\":\"no\""));
        waitFor(() -> texts(bot).contains("Tell me the education you are currently pursuing"));
        assertTrue(texts(bot), texts(bot).contains("[Select education]"));
    }
}
