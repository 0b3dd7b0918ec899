package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.widgets.youtubeVideo.YoutubeVideoListActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A video link opens the video list, which lists the domain's videos; a video opens the player. */
public class YoutubeVideoListActivityTest extends AppTestCase {

    @Test
    public void aVideoOpensThePlayer() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://video?type=youtube")));
        // The deep-link screen's next intent must name the video list, and that same intent is
        // reused below to start the list.
        Intent intent = next(parse);
        assertEquals(YoutubeVideoListActivity.class.getName(), intent.getComponent().getClassName());

        answer("GET", "/dj-api/v1/youtube-video", "{\"total_records\":1,\"per_page_record\":10,"
                + "\"videos\":[{\"video_id\":\"abc123\",\"title\":\"How to crack JEE\",\"duration\":\"10:05\"}]}");
        YoutubeVideoListActivity videos = start(YoutubeVideoListActivity.class, intent);
        // The first fetch asks for page=0, so paging starts at zero.
        assertTrue(request("GET", "/dj-api/v1/youtube-video").query.contains("page=0"));
        waitFor(() -> texts(videos).contains("How to crack JEE"));
        assertTrue(texts(videos).contains("[10:05]"));
        videos.findViewById(R.id.imageView_thumbnail).performClick();
        // The thumbnail tap passes the video_id from the answer, abc123, to the player as its id
        // extra.
        Intent player = next(videos);
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("abc123", player.getStringExtra("id"));
    }

    @Test
    public void aPageWithANextPageTokenIsListed() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://video?type=youtube")));
        // The token only has to be accepted: the test checks that a page carrying it still lists
        // its video, not that a second page is fetched.
        answer("GET", "/dj-api/v1/youtube-video", "{\"next_page_token\":\"CAoQAA\",\"total_records\":1,\"per_page_record\":10,"
                + "\"videos\":[{\"video_id\":\"abc123\",\"title\":\"How to crack JEE\",\"duration\":\"10:05\"}]}");
        YoutubeVideoListActivity videos = start(YoutubeVideoListActivity.class, next(parse));
        waitFor(() -> texts(videos).contains("How to crack JEE"));
        assertTrue(texts(videos), texts(videos).contains("How to crack JEE"));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsTheList() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://video?type=youtube")));
        // No youtube-video answer is queued before this start, so the first load fails and the
        // connection message appears.
        YoutubeVideoListActivity videos = start(YoutubeVideoListActivity.class, next(parse));
        waitFor(() -> texts(videos).contains("Please check your internet connection."));
        assertTrue(texts(videos), texts(videos).contains("Please check your internet connection."));
        // The answer is queued only after the error shows, so it is Retry's request that receives
        // the list.
        answer("GET", "/dj-api/v1/youtube-video", "{\"total_records\":1,\"per_page_record\":10,"
                + "\"videos\":[{\"video_id\":\"abc123\",\"title\":\"How to crack JEE\",\"duration\":\"10:05\"}]}");
        // click's result must be true, so a missing Retry button fails here rather than as a
        // timeout in the wait that follows.
        assertTrue(click(videos.getWindow().getDecorView(), "Retry"));
        waitFor(() -> texts(videos).contains("How to crack JEE"));
        assertTrue(texts(videos), texts(videos).contains("How to crack JEE"));
    }
}
