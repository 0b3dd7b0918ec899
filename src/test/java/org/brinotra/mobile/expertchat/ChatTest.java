/*
 * Drives the expert-chat flow from a deep link to the chat. The user signs in, the link opens the
 * expert list, and Start counselling opens the expert's details. The same button on the details
 * screen then opens the chat when the product is bought, or starts payment when it is not. Every
 * server reply is registered before the screen that requests it starts. Each test then checks both
 * what the app sent and what it shows. The shared expertDetail walks the path up to that second
 * click, so the two tests differ only in the purchase flag and the replies they add.
 */
package org.brinotra.mobile.expertchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.brinotra.backend.BackendStandIn;
import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.expertchat.activity.ChatActivity;
import org.brinotra.mobile.expertchat.activity.ExpertDetailActivity;
import org.brinotra.mobile.expertchat.activity.ExpertListActivity;
import org.junit.Test;

/** From the expert list, "Start counselling" opens the chat with a bought expert, or the payment when not bought. */
public class ChatTest extends AppTestCase {

    /**
     * The signed-in session as the server returns it. Its uid 7 is the sender id that the chat
     * history below gives to the user's own message.
     */
    private static final String USER = "{\"sessid\":\"s1\",\"session_name\":\"SESS\",\"token\":\"t1\",\"user\":{\"uid\":7,"
            + "\"user_name\":\"Asha\",\"education_interest\":901,\"education_level\":961}}";

    /** The expert's details screen, reached from the expert list as the user does, the product bought or not. */
    private ExpertDetailActivity expertDetail(boolean purchased) throws Exception {
        // The flag is spliced in as a bare JSON boolean, so purchased=true yields
        // "is_purchased":true. The offered_price 499, not the price 999, is what the payment test
        // expects in the checksum.
        answer("GET", "/dj-api/v1/counselling/experts", "{\"result\":true,\"data\":[{\"id\":1,\"expert\":{\"uid\":20,\"name\":\"Dr Rao\"},"
                + "\"expert_stream\":\"Engineering admissions\",\"counselled\":500,\"experience\":12,\"video_url\":\"intro.m3u8\","
                + "\"bio\":\"Guides engineering aspirants\",\"product\":{\"id\":31,\"title\":\"Chat\",\"price\":999,\"offered_price\":499,"
                + "\"is_purchased\":" + purchased + "}}]}");
        // Signing in needs a running activity, so a parse screen with an empty intent serves. The
        // real deep link is started only after sign-in.
        ParseDeepLinkActivity link = start(ParseDeepLinkActivity.class, new Intent());
        signIn(link, USER);
        link = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://expert-chat?expert_id=1")));
        ExpertListActivity experts = start(ExpertListActivity.class, nextStarted(link));
        // The list fills in asynchronously, so the button is looked up only once the experts reply
        // has been bound.
        waitFor(() -> experts.findViewById(R.id.txt_start_counselling) != null);
        experts.findViewById(R.id.txt_start_counselling).performClick();
        Intent next = nextStarted(experts);
        assertEquals(ExpertDetailActivity.class.getName(), next.getComponent().getClassName());
        ExpertDetailActivity detail = start(ExpertDetailActivity.class, next);
        assertTrue(texts(detail).contains("Guides engineering aspirants"));
        // The details screen has its own Start counselling button. What it starts depends on
        // is_purchased, which is why callers inspect the next started intent.
        detail.findViewById(R.id.txt_start_counselling).performClick();
        return detail;
    }

    @Test
    public void aBoughtExpertChatShowsTheHistory() throws Exception {
        // Both chat replies are registered before expertDetail runs, because the chat screen
        // requests them as soon as it starts.
        answer("POST", "/dj-api/v1/create-or-get-chat-room/", "{\"room_id\":\"r9\",\"friend_uid\":20,\"is_online\":true}");
        answer("GET", "/dj-api/v1/conversation/history", "{\"result\":true,\"data\":{\"messages\":["
                + "{\"_id\":\"m1\",\"type\":\"text\",\"sender\":\"7\",\"message\":\"Which branch suits me?\",\"created_at\":1700000000000},"
                + "{\"_id\":\"m2\",\"type\":\"text\",\"sender\":\"20\",\"message\":\"Tell me your rank first\",\"created_at\":1700000060000}]}}");
        Intent next = nextStarted(expertDetail(true));
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = start(ChatActivity.class, next);
        // friend_uid 20 is the expert's uid from the experts reply, so the room is asked for with
        // that expert.
        assertTrue(request("POST", "/dj-api/v1/create-or-get-chat-room/").body.contains("\"friend_uid\":20"));
        assertEquals("room_id=r9", request("GET", "/dj-api/v1/conversation/history").query);
        waitFor(() -> texts(chat).contains("Tell me your rank first"));
        String texts = texts(chat);
        // Each bracketed check must match one whole shown text: the expert's name, the online
        // state from is_online, and both history messages.
        assertTrue(texts, texts.contains("[Dr Rao]") && texts.contains("[Online]") && texts.contains("[Which branch suits me?]")
                && texts.contains("[Tell me your rank first]"));
    }

    @Test
    public void anExpertNotBoughtAsksForPaymentNotTheChat() throws Exception {
        ExpertDetailActivity detail = expertDetail(false);
        // Without a purchase the click goes to payment. The checksum carries product 31 and the
        // offered amount 499.
        BackendStandIn.Request checksum = request("POST", "/dj-api/v1/checksum");
        assertTrue(checksum.body, checksum.body.contains("\"PRODUCT_ID\":\"31\"") && checksum.body.contains("\"TXN_AMOUNT\":\"499\""));
        // Nothing was started from the details screen, so the chat did not open.
        assertNull(nextStarted(detail));
    }
}
