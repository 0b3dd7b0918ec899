/*
 * Exercises EbookDetailActivity under Robolectric. The first test follows an ebook link through
 * ParseDeepLinkActivity and loads the detail. It then starts a download that the app records in
 * AppDBAdapter, reports it finished, and walks EbookReviewActivity's vote, flag and finish steps,
 * checking each request body. The second test places a PDF in the public Downloads folder and
 * registers an outside PDF viewer, so that Read produces a chooser whose wrapped intent points at
 * a content URI. The first screen is built through an ActivityController so it can be torn down at
 * the end.
 */
package org.brinotra.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.brinotra.mobile.AppTestCase;
import org.brinotra.mobile.R;
import org.brinotra.mobile.database.AppDBAdapter;
import org.brinotra.mobile.deeplink.ParseDeepLinkActivity;
import org.brinotra.mobile.util.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * An ebook link opens the e-book; Download starts the download and records it; the finished download asks for
 * a review, whose three steps send the vote, the chosen flags and the suggestion.
 */
public class EbookDetailActivityTest extends AppTestCase {

    @Test
    public void anEbookIsDownloadedAndReviewed() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        // The link's nid=55 becomes the int extra ebook_id that the detail screen reads and sends
        // back in ebook-detail.
        ParseDeepLinkActivity parse = start(ParseDeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://tools/ebook?nid=55")));
        Intent intent = next(parse);
        assertEquals(55, intent.getIntExtra("ebook_id", -1));

        answer("POST", "/dj-api/v1/ebook-detail", "{\"ebook_id\":55,\"title\":\"JEE Main Formula Book\",\"description\":\"All the formulas\","
                + "\"upvote_count\":12,\"pdf_url\":\"https://files.example.org/jee55.pdf\",\"review_given\":false}");
        // setup() runs the screen through its lifecycle up to visible; keeping the controller lets
        // the test destroy the screen at the end.
        ActivityController<EbookDetailActivity> screen = Robolectric.buildActivity(EbookDetailActivity.class, intent).setup();
        EbookDetailActivity ebook = screen.get();
        assertTrue(request("POST", "/dj-api/v1/ebook-detail").body.contains("\"ebook_id\":55"));
        waitFor(() -> texts(ebook).contains("JEE Main Formula Book"));
        assertTrue(texts(ebook).contains("[All the formulas]"));
        // upvote_count 12 is rendered as "12 Upvotes".
        assertTrue(texts(ebook).contains("[12 Upvotes]"));
        // Another download is queued first: the download manager's first id is 0, which the app takes for a failure.
        ((DownloadManager) ebook.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(
                new DownloadManager.Request(Uri.parse("https://files.example.org/other.pdf")));
        // Because the queued request took id 0, this download gets a nonzero id, and the click
        // records ebook 55 as in progress in the database.
        ebook.findViewById(R.id.button_download).performClick();
        assertTrue(AppDBAdapter.getInstance(ebook).isDownloadInProgress("55"));

        // The download manager reports the finished file.
        ebook.onDownloadSuccess("jee55.pdf");
        // With review_given false, the finished download starts EbookReviewActivity.
        intent = next(ebook);
        assertEquals(EbookReviewActivity.class.getName(), intent.getComponent().getClassName());
        // The options answer's review_id 8 must come back in the flags request; its options Clear
        // and Complete become clickable choices.
        answer("POST", "/dj-api/v1/ebook-review-options", "{\"review_id\":8,\"options\":[\"Clear\",\"Complete\"]}");
        answer("POST", "/dj-api/v1/ebook-review-flags", "{\"status\":\"success\"}");
        answer("POST", "/dj-api/v1/submit-review", "{\"status\":\"success\"}");
        EbookReviewActivity review = start(EbookReviewActivity.class, intent);
        // The upvote starts the first step by sending vote upvote, and its answer loads the
        // options.
        review.findViewById(R.id.txtUpvote).performClick();
        assertTrue(request("POST", "/dj-api/v1/ebook-review-options").body.contains("\"vote\":\"upvote\""));
        waitFor(() -> texts(review).contains("[Complete]"));
        click(review.getWindow().getDecorView(), "Complete");
        // Next sends the chosen flags, here only Complete, together with review id 8.
        review.findViewById(R.id.txtNext).performClick();
        String flags = request("POST", "/dj-api/v1/ebook-review-flags").body;
        assertTrue(flags, flags.contains("\"flags\":\"Complete\"") && flags.contains("\"review_id\":8"));
        // The finish control may be absent or hidden until the flags answer arrives, hence the
        // null check before isShown.
        waitFor(() -> review.findViewById(R.id.txtFinish) != null && review.findViewById(R.id.txtFinish).isShown());
        review.findViewById(R.id.txtFinish).performClick();
        assertTrue(request("POST", "/dj-api/v1/submit-review").body.contains("\"ebook_id\":55"));
        waitFor(review::isFinishing);
        assertTrue(review.isFinishing());
        screen.pause().stop().destroy(); // ends the download's progress polling
    }

    /** Read hands the downloaded file, where the download manager put it, to the PDF viewer. */
    @Test
    public void readOpensTheDownloadedEbook() throws Exception {
        signIn(Robolectric.buildActivity(ParseDeepLinkActivity.class).create().get(), StartTest.USER);
        // The pdf_url ends in neet56.pdf, the same name as the file placed below, and review_given
        // true means no review follows.
        answer("POST", "/dj-api/v1/ebook-detail", "{\"ebook_id\":56,\"title\":\"NEET Biology Notes\",\"description\":\"Notes\","
                + "\"pdf_url\":\"https://files.example.org/neet56.pdf\",\"review_given\":true}");
        // As on a device, the public Downloads folder is in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                FileUtils.getEBookRootFolder() + File.separator + "neet56.pdf");
        pdf.getParentFile().mkdirs();
        // The PDF header bytes make the file non-empty.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        // An outside activity is registered for ACTION_VIEW on application/pdf, so the app has a
        // viewer to offer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        // The finally removes the file, which lives in shared external storage, so later tests do
        // not find a downloaded book.
        try {
            EbookDetailActivity ebook = start(EbookDetailActivity.class, new Intent().putExtra("ebook_id", 56));
            waitFor(() -> ebook.findViewById(R.id.button_read).isShown());
            ebook.findViewById(R.id.button_read).performClick();
            Intent chooser = next(ebook);
            // Read wraps the view intent in a chooser; the inner intent must use a content URI
            // whose path ends in the book's file name.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("content", view.getData().getScheme());
            assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/neet56.pdf"));
        } finally {
            pdf.delete();
        }
    }
}
