package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J32: an ebook link opens the e-book; Download starts the download and records it; the finished download asks for
 * a review, whose three steps send the vote, the chosen flags and the suggestion.
 */
public class EbookDetailActivityTest extends AppTestCase {

    @Test
    public void anEbookIsDownloadedAndReviewed() throws Exception {
        // Signs in through a throwaway activity first, so the link below is parsed for a signed-in
        // user.
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/ebook?nid=55")));
        Intent intent = next(parse);
        // The link's nid 55 becomes the ebook_id extra.
        assertEquals(55, intent.getIntExtra("ebook_id", -1));

        answer("POST", "/dj-api/v1/ebook-detail", "{\"ebook_id\":55,\"title\":\"JEE Main Formula Book\",\"description\":\"All the formulas\","
                + "\"upvote_count\":12,\"pdf_url\":\"https://files.example.org/jee55.pdf\",\"review_given\":false}");
        // Built through a controller rather than start, so the screen can be paused, stopped and
        // destroyed at the end.
        ActivityController<EbookDetailActivity> screen = Robolectric.buildActivity(EbookDetailActivity.class, intent).setup();
        EbookDetailActivity ebook = screen.get();
        assertTrue(request("POST", "/dj-api/v1/ebook-detail").body.contains("\"ebook_id\":55"));
        waitFor(() -> texts(ebook).contains("JEE Main Formula Book"));
        assertTrue(texts(ebook).contains("[All the formulas]"));
        assertTrue(texts(ebook).contains("[12 Upvotes]"));
        // Another download is queued first: the download manager's first id is 0, which the app takes for a failure.
        ((DownloadManager) ebook.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(
                new DownloadManager.Request(Uri.parse("https://files.example.org/other.pdf")));
        ebook.findViewById(R.id.button_download).performClick();
        // Download records the e-book as in progress under its id as a string, "55".
        assertTrue(AppDBAdapter.getInstance(ebook).isDownloadInProgress("55"));

        // The download manager reports the finished file.
        ebook.onDownloadSuccess("jee55.pdf");
        // The finished download opens the review screen.
        intent = next(ebook);
        assertEquals(EbookReviewActivity.class.getName(), intent.getComponent().getClassName());
        // All three review answers are set before the screen starts, since each step posts as it
        // is clicked.
        answer("POST", "/dj-api/v1/ebook-review-options", "{\"review_id\":8,\"options\":[\"Clear\",\"Complete\"]}");
        answer("POST", "/dj-api/v1/ebook-review-flags", "{\"status\":\"success\"}");
        answer("POST", "/dj-api/v1/submit-review", "{\"status\":\"success\"}");
        EbookReviewActivity review = start(EbookReviewActivity.class, intent);
        review.findViewById(R.id.txtUpvote).performClick();
        assertTrue(request("POST", "/dj-api/v1/ebook-review-options").body.contains("\"vote\":\"upvote\""));
        waitFor(() -> texts(review).contains("[Complete]"));
        click(review.getWindow().getDecorView(), "Complete");
        review.findViewById(R.id.txtNext).performClick();
        String flags = request("POST", "/dj-api/v1/ebook-review-flags").body;
        // The review_id 8 from the options answer must come back with the chosen flag.
        assertTrue(flags, flags.contains("\"flags\":\"Complete\"") && flags.contains("\"review_id\":8"));
        // Finish appears only after the flags step, so the test waits until it exists and is
        // shown.
        waitFor(() -> review.findViewById(R.id.txtFinish) != null && review.findViewById(R.id.txtFinish).isShown());
        review.findViewById(R.id.txtFinish).performClick();
        assertTrue(request("POST", "/dj-api/v1/submit-review").body.contains("\"ebook_id\":55"));
        waitFor(review::isFinishing);
        assertTrue(review.isFinishing());
        screen.pause().stop().destroy(); // ends the download's progress polling
    }
}
