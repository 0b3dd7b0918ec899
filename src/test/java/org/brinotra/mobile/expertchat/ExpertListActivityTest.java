/*
 * Checks that the expert-chat deep link, followed after sign-in, opens the expert list. The test
 * then checks that each expert's server fields appear in their display form: the counselled count
 * as "N+ Students" and the experience as "N Years".
 */
package org.brinotra.mobile.expertchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.expertchat.activity.ExpertListActivity;
import org.junit.Test;

/** The expert-chat deep link opens the counselling experts, each shown with what the server says of them. */
public class ExpertListActivityTest extends AppTestCase {

    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961}}";

    @Test
    public void theExpertChatLinkShowsTheExperts() throws Exception {
        // Only the list fields are given. counselled 500 and experience 12 should appear as "500+
        // Students" and "12 Years".
        answer("GET", "/dj-api/v1/counselling/experts", "{\"result\":true,\"data\":[{\"id\":1,\"expert\":{\"uid\":20,\"name\":\"Dr Rao\"},"
                + "\"expert_stream\":\"Engineering admissions\",\"counselled\":500,\"experience\":12,\"video_url\":\"intro.m3u8\"}]}");
        // Sign-in needs an activity, so a parse screen with an empty intent is used first, and the
        // deep link follows.
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://expert-chat?expert_id=1")));
        Intent next = nextStarted(link);
        assertEquals(ExpertListActivity.class.getName(), next.getComponent().getClassName());
        ExpertListActivity experts = start(ExpertListActivity.class, next);
        // The returned request is not used. The call only confirms that the experts list was asked
        // for once the list screen started.
        request("GET", "/dj-api/v1/counselling/experts");
        // The list is bound asynchronously, so the texts are read only after the name appears.
        waitFor(() -> texts(experts).contains("Dr Rao"));
        String texts = texts(experts);
        assertTrue(texts, texts.contains("Dr Rao") && texts.contains("Engineering admissions") && texts.contains("500+ Students")
                && texts.contains("12 Years"));
    }
}
